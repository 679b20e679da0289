/*
 * Shows HTML passed in by the launching intent under the key "about" in a WebView with JavaScript
 * on, and goes back with a slide animation when the back image is tapped.
 */
package com.prinebex.fiaf.Activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.prinebex.fiaf.R;

public class About extends AppCompatActivity {

    private WebView webView;
    private ImageView imgBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        // Must run after setContentView, since findViewById only finds views in the layout set
        // there.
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
                // Goes back through the inherited back handling; overridePendingTransition must be
                // called right after this to replace the default exit animation.
                About.super.onBackPressed();
                overridePendingTransition(R.anim.swipeback_slide_left_in, R.anim.swipeback_slide_right_out);
            }
        });


        String about = getIntent().getStringExtra("about");
        webView = (WebView) findViewById(R.id.aboutWebview);
        webView.getSettings().setJavaScriptEnabled(true);
        // Loaded with a base URL so that '#', '%' and non-ASCII text are read as they are, not as
        // URL escapes.
        webView.loadDataWithBaseURL(null, about, "text/html", "UTF-8", null);


    }
}
