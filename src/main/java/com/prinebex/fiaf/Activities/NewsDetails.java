/*
 * Shows one news item passed in as a NewsModel extra: title, date, HTML body and image. preparedUI
 * reads the "news" extra, looks up the language, sets title and date through Html.fromHtml and
 * loads the matching Arabic or English body into a WebView. The image is loaded last with Glide.
 * No network request is made here; everything comes from the extra.
 */
package com.prinebex.fiaf.Activities;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.prinebex.fiaf.Models.NewsModel;
import com.prinebex.fiaf.R;
import com.prinebex.fiaf.Utils.PrefUtils;

public class NewsDetails extends AppCompatActivity {
    public ImageView imageView;
    public TextView tvTitle;
    /**
     * A WebView rather than a TextView, so the body HTML renders with its full markup.
     */
    public WebView tvDetails;
    public TextView tvDate;
    private ImageView imgBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_details);
        preparedUI();
    }

    private void preparedUI() {
        imgBack = findViewById(R.id.backToLS);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NewsDetails.super.onBackPressed();
                overridePendingTransition(R.anim.swipeback_slide_left_in, R.anim.swipeback_slide_right_out);
            }
        });
        // Written by News under the same key; it is dereferenced without a null check below, so
        // the extra must be present.
        NewsModel news = (NewsModel) getIntent().getSerializableExtra("news");
        imageView = (ImageView) findViewById(R.id.imgNewsLis);
        tvTitle = (TextView) findViewById(R.id.tvNewsTitle);
        tvDate = (TextView) findViewById(R.id.tvNewsDate);
        tvDetails = findViewById(R.id.wbNewsDetails);
        // English is the default kept when the preference lookup throws.
        String language = "en";
        try {
            if (PrefUtils.getLanguage(getApplicationContext()).languageType.equalsIgnoreCase("ar")) {
                language = "ar";
            } else {
                language = "en";
            }
        } catch (Exception e) {
            Log.e("error", "" + e);
            e.printStackTrace();
        }
        // Transparent so the layout background shows behind the HTML body.
        tvDetails.setBackgroundColor(Color.TRANSPARENT);
        if (language.equalsIgnoreCase("ar")) {
            // API 24 and up uses the two-argument fromHtml; older devices fall back to the
            // single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tvTitle.setText(Html.fromHtml(news.getNameAr(), Html.FROM_HTML_MODE_COMPACT));
                tvDate.setText(Html.fromHtml(news.getNdate(), Html.FROM_HTML_MODE_COMPACT));
            } else {
                tvTitle.setText(Html.fromHtml(news.getNameAr()));
                tvDate.setText(Html.fromHtml(news.getNdate()));
            }
            // Clears the WebView cache, including disk files, before loading the body.
            tvDetails.clearCache(true);
            // A null base URL means the body is loaded with no page address, so relative links in
            // it have nothing to resolve against.
            tvDetails.loadDataWithBaseURL(null, news.getDetailAr(), "text/html", "UTF-8", null);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tvTitle.setText(Html.fromHtml(news.getNameEn(), Html.FROM_HTML_MODE_COMPACT));
                tvDate.setText(Html.fromHtml(news.getNdate(), Html.FROM_HTML_MODE_COMPACT));
            } else {
                tvTitle.setText(Html.fromHtml(news.getNameEn()));
                tvDate.setText(Html.fromHtml(news.getNdate()));
            }
            tvDetails.clearCache(true);
            tvDetails.loadDataWithBaseURL(null, news.getDetailEn(), "text/html", "UTF-8", null);
        }

        try {
            // Failures while building the load are ignored, leaving the image view with its layout
            // content.
            Glide.with(this).load(news.getImage()).apply(new RequestOptions().placeholder(R.drawable.image_placeholder).centerCrop().dontAnimate().dontTransform()).into(imageView);
        } catch (Exception e) {

        }
    }
}
