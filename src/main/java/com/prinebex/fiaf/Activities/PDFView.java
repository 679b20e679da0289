/*
 * Displays a PDF, whose address arrives in the "pdf" intent extra, inside a WebView, under a title
 * taken from the "pageTitle" extra. onCreate inflates the layout and calls prepareUI, which wires
 * the back arrow and the title and then calls loadPdf. loadPdf shows a spinner and points the
 * WebView at an embedded document viewer, passing the PDF address as a URL-encoded query
 * parameter. A WebViewClient callback then closes the spinner, so the hud field is shared between
 * loadPdf and that callback.
 */
package com.prinebex.fiaf.Activities;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.prinebex.fiaf.R;
import com.kaopiz.kprogresshud.KProgressHUD;

public class PDFView extends AppCompatActivity {

    /**
     * Created in loadPdf and dismissed from onPageFinished; it is cancellable, so the user can
     * close it before the page finishes.
     */
    private KProgressHUD hud;

    private WebView webView;
    private ImageView imgBack;
    private TextView tvPageTitle;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pdfview);

        prepareUI();
    }

    private void prepareUI() {

        imgBack = (ImageView) findViewById(R.id.backToLS);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // super.onBackPressed finishes the activity as the back key would, and the
                // transition call must follow it so the slide animation replaces the default exit
                // animation.
                PDFView.super.onBackPressed();
                overridePendingTransition(R.anim.swipeback_slide_left_in, R.anim.swipeback_slide_right_out);
            }
        });

        tvPageTitle = (TextView) findViewById(R.id.tvTitlePDF);
        String title = getIntent().getStringExtra("pageTitle");
        tvPageTitle.setText(title);

        loadPdf();
    }

    // Shows the PDF through the Google Docs viewer and hides the progress HUD once loaded
    private void loadPdf() {

        hud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true)
                .setAnimationSpeed(1)
                .setDimAmount(0.5f)
                .show();

        String pdf = getIntent().getStringExtra("pdf");

        webView = (WebView) findViewById(R.id.pdfWebview);
        webView.setVisibility(View.VISIBLE);
        webView.getSettings().setJavaScriptEnabled(true);
        // Uri.encode escapes characters such as '&' and '?' in the PDF address, so they stay part
        // of the url parameter instead of being read as extra viewer parameters.
        webView.loadUrl(String.format("http://docs.google.com/gview?embedded=true&url=%s", Uri.encode(pdf)));
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        // Setting any WebViewClient also keeps link navigation inside this WebView instead of
        // handing it to an external browser.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                hud.dismiss();

            }
        });
    }
}
