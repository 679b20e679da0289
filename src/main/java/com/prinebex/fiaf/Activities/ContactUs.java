package com.prinebex.fiaf.Activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.prinebex.fiaf.R;

public class ContactUs extends AppCompatActivity {

    private WebView webView;
    private ImageView imgBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);

        preparedUI();
    }

    /**
     * Start GUI modelling of scene
     */

    private void preparedUI() {
        imgBack = (ImageView) findViewById(R.id.backToLS);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ContactUs.super.onBackPressed();
                // Called straight after the back press finishes this screen, so the swipe-back
                // slide replaces the default exit animation.
                overridePendingTransition(R.anim.swipeback_slide_left_in, R.anim.swipeback_slide_right_out);
            }
        });


        String contactUS = getIntent().getStringExtra("contactUs");

        webView = (WebView) findViewById(R.id.contactWebview);
        webView.getSettings().setJavaScriptEnabled(true);
        // The HTML comes from the launching intent under the key "contactUs"; loaded with a base URL
        // so that '#', '%' and non-ASCII text are read as they are, not as URL escapes.
        webView.loadDataWithBaseURL(null, contactUS, "text/html", "UTF-8", null);


    }
}
