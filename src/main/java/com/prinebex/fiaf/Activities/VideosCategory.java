/*
 * Downloads the video categories from the REST service and lists them; tapping a category plays
 * its first video in YouTubePlayerFragmentActivity. prepareUI wires the back arrow, gets the
 * service, builds an Arabic or English adapter from the saved language, attaches the tap handler
 * and finally calls getVideos. getVideos shows a spinner and enqueues the request. On success it
 * replaces the videos field before passing it to the adapter, so tap positions and rows refer to
 * the same list.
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
import com.prinebex.fiaf.Helpers.Adapters.RecyclerItemClickListener;
import com.prinebex.fiaf.Helpers.Adapters.VideoCategoryAdapter;
import com.prinebex.fiaf.Models.Video;
import com.prinebex.fiaf.Models.VideoModel;
import com.prinebex.fiaf.R;
import com.prinebex.fiaf.RestClient.RetrofitClientCall;
import com.prinebex.fiaf.RestClient.ServiceRequest;
import com.prinebex.fiaf.Utils.PrefUtils;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideosCategory extends AppCompatActivity {


    private ImageView imgBack;
    private VideoCategoryAdapter mVideoCategoryAdapter;
    /**
     * Starts empty so the adapter and the tap handler have a list before the response arrives;
     * response.body() later replaces it as a whole.
     */
    private ArrayList<VideoModel> videos = new ArrayList<>();
    private ServiceRequest mService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_videos_category);

        prepareUI();
    }

    private void prepareUI() {

        imgBack = (ImageView) findViewById(R.id.backToLS);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VideosCategory.super.onBackPressed();
                overridePendingTransition(R.anim.swipeback_slide_left_in, R.anim.swipeback_slide_right_out);
            }
        });

        // Must be set before getVideos runs at the end of prepareUI.
        mService = RetrofitClientCall.getService();
        // The English adapter is built first so one exists if the preference lookup below throws.
        mVideoCategoryAdapter = new VideoCategoryAdapter(videos, "en", getApplicationContext());

        try {

            // Only "ar", ignoring case, selects the Arabic adapter; every other value gives
            // English.
            if (PrefUtils.getLanguage(getApplicationContext()).languageType.equalsIgnoreCase("ar")) {

                mVideoCategoryAdapter = new VideoCategoryAdapter(videos, "ar", getApplicationContext());


            } else {


                mVideoCategoryAdapter = new VideoCategoryAdapter(videos, "en", getApplicationContext());


            }

        } catch (Exception e) {
            Log.e("error", "" + e);
            e.printStackTrace();
        }


        RecyclerView videosCategoryRecycler = (RecyclerView) findViewById(R.id.videosCategoryRecycler);
        videosCategoryRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        videosCategoryRecycler.setAdapter(mVideoCategoryAdapter);
        videosCategoryRecycler.setItemAnimator(new DefaultItemAnimator());
        videosCategoryRecycler.addOnItemTouchListener(new RecyclerItemClickListener(getApplicationContext(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // Plays the first video of the selected category
                Video v = videos.get(position).getVideos().get(0);
                // get(0) above throws IndexOutOfBoundsException for a category whose video list is
                // empty. Only the id string is passed on, and the player activity reads it from
                // the "videoId" extra.
                Intent i = new Intent(VideosCategory.this, YouTubePlayerFragmentActivity.class);
                i.putExtra("videoId", v.getVid());
                startActivity(i);
                overridePendingTransition(R.anim.swipeback_slide_right_in, R.anim.swipeback_slide_left_out);

            }
        }));


        getVideos();

    }

    private void getVideos() {

        // Gets the activity context because the HUD is a dialog; both callbacks dismiss it,
        // whether the call succeeds or fails.
        final KProgressHUD hud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true)
                .setAnimationSpeed(1)
                .setDimAmount(0.5f)
                .show();

        Call<ArrayList<VideoModel>> loadVideo = mService.getVideos();
        loadVideo.enqueue(new Callback<ArrayList<VideoModel>>() {
            @Override
            public void onResponse(Call<ArrayList<VideoModel>> call, Response<ArrayList<VideoModel>> response) {
                hud.dismiss();
                if (response.isSuccessful()) {
                    // Assigned before updateAdapter so the tap handler indexes the same list the
                    // adapter shows.
                    videos = response.body();
                    mVideoCategoryAdapter.updateAdapter(videos);
                } else {
                    // A response outside the 2xx range keeps the previous list and only shows the
                    // error dialog.
                    CustomDialog.showDialoge(R.string.someThingWentWrong, VideosCategory.this);

                }

            }

            @Override
            public void onFailure(Call<ArrayList<VideoModel>> call, Throwable t) {
                // Reached on network errors and on responses that could not be converted to the
                // model list.
                hud.dismiss();
                CustomDialog.showDialoge(R.string.someThingWentWrong, VideosCategory.this);
            }
        });
    }


}
