/*
 * Lists news items fetched from the REST service as NewsModel objects and opens NewsDetails for
 * the tapped item. preparedUI wires the back button, picks the language for a NewsAdapter,
 * attaches it to the RecyclerView with a tap handler and then calls getNews. getNews shows a
 * spinner and enqueues the request; on success the adapter gets the response list and the news
 * field is set to that same list, and any HTTP error or failure shows an error dialog.
 */
package com.prinebex.fiaf.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.prinebex.fiaf.Helpers.Adapters.CustomDialog;
import com.prinebex.fiaf.Helpers.Adapters.NewsAdapter;
import com.prinebex.fiaf.Helpers.Adapters.RecyclerItemClickListener;
import com.prinebex.fiaf.Models.NewsModel;
import com.prinebex.fiaf.R;
import com.prinebex.fiaf.RestClient.RetrofitClientCall;
import com.prinebex.fiaf.RestClient.ServiceRequest;
import com.prinebex.fiaf.Utils.PrefUtils;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class News extends AppCompatActivity {
    private ImageView imgBack;
    private ServiceRequest mService;
    /**
     * Typed list rather than maps, unlike the other list screens; the tap handler indexes this
     * field by adapter position.
     */
    private List<NewsModel> news = new ArrayList<>();
    private NewsAdapter mNewsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);
        preparedUI();
    }

    private void preparedUI() {
        imgBack = findViewById(R.id.backToLS);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                News.super.onBackPressed();
                overridePendingTransition(R.anim.swipeback_slide_left_in, R.anim.swipeback_slide_right_out);
            }
        });
        mService = RetrofitClientCall.getService();
        // Created with English before the preference is read, so the catch below still leaves an
        // adapter to attach.
        mNewsAdapter = new NewsAdapter(news, "en", getApplicationContext());
        try {
            // Only a stored "ar" (any case) switches to Arabic; all other values keep English.
            if (PrefUtils.getLanguage(getApplicationContext()).languageType.equalsIgnoreCase("ar")) {
                mNewsAdapter = new NewsAdapter(news, "ar", getApplicationContext());
            } else {
                mNewsAdapter = new NewsAdapter(news, "en", getApplicationContext());
            }
        } catch (Exception e) {
            Log.e("error", "" + e);
            e.printStackTrace();
        }
        RecyclerView newsRecycler = findViewById(R.id.NewsRecycler);
        newsRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        newsRecycler.setAdapter(mNewsAdapter);
        newsRecycler.setItemAnimator(new DefaultItemAnimator());
        newsRecycler.addOnItemTouchListener(new RecyclerItemClickListener(getApplicationContext(), new RecyclerItemClickListener.OnItemClickListener() {
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(News.this, NewsDetails.class);
                // NewsModel travels as a Serializable extra; the key "news" must match NewsDetails.
                intent.putExtra("news", news.get(position));
                startActivity(intent);
                overridePendingTransition(R.anim.swipeback_slide_right_in, R.anim.swipeback_slide_left_out);
            }
        }));
        // Started after the recycler is wired so the reply always finds the adapter attached.
        getNews();
    }

    private void getNews() {
        // The user may cancel the spinner; that only hides it, and the callbacks still call
        // dismiss.
        KProgressHUD hud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true)
                .setAnimationSpeed(1)
                .setDimAmount(0.5f)
                .show();
        mService.getNews().enqueue(new Callback<List<NewsModel>>() {
            @Override
            public void onResponse(Call<List<NewsModel>> call, Response<List<NewsModel>> response) {
                hud.dismiss();
                // Covers HTTP 200 to 299; a 403 or 500 falls to the error dialog.
                if (response.isSuccessful()) {
                    mNewsAdapter.updateAdapter(response.body());
                    // Set to the same list just given to the adapter, so tap positions match the
                    // rows shown.
                    news = response.body();
                } else {
                    CustomDialog.showDialoge(R.string.someThingWentWrong, News.this);
                }
            }

            @Override
            public void onFailure(Call<List<NewsModel>> call, Throwable t) {
                // Called for transport errors or an unconvertible body, not for HTTP error codes.
                hud.dismiss();
                CustomDialog.showDialoge(R.string.someThingWentWrong, News.this);
            }
        });
    }
}
