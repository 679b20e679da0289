/*
 * Lists the videos handed over in the "videos" extra, an ArrayList of HashMaps, and plays the
 * tapped one. As in the other list screens, a language-specific adapter is attached over an empty
 * list, and then the extra replaces the field and is pushed into the adapter. Each tap reads the
 * "vid" key of the map at that position and starts YouTubePlayerFragmentActivity with it.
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

import com.prinebex.fiaf.Helpers.Adapters.RecyclerItemClickListener;
import com.prinebex.fiaf.Helpers.Adapters.VideosAdapter;
import com.prinebex.fiaf.R;
import com.prinebex.fiaf.Utils.PrefUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class VideosList extends AppCompatActivity {


    private ImageView imgBack;
    private VideosAdapter mVideoAdapter;
    /**
     * Raw HashMap rows; each entry must map "vid" to a String, because the tap handler casts that
     * value.
     */
    private ArrayList<HashMap> videos = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_videos_list);

        prepareUI();
    }

    private void prepareUI() {

        imgBack = (ImageView) findViewById(R.id.backToLS);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VideosList.super.onBackPressed();
                overridePendingTransition(R.anim.swipeback_slide_left_in, R.anim.swipeback_slide_right_out);
            }
        });


        // The English default keeps an adapter in place if the language lookup throws.
        mVideoAdapter = new VideosAdapter(videos, "en", getApplicationContext());

        try {

            if (PrefUtils.getLanguage(getApplicationContext()).languageType.equalsIgnoreCase("ar")) {

                mVideoAdapter = new VideosAdapter(videos, "ar", getApplicationContext());


            } else {


                mVideoAdapter = new VideosAdapter(videos, "en", getApplicationContext());


            }

        } catch (Exception e) {
            Log.e("error", "" + e);
            e.printStackTrace();
        }


        RecyclerView videosRecycler = (RecyclerView) findViewById(R.id.videosRecycler);
        videosRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        videosRecycler.setAdapter(mVideoAdapter);
        videosRecycler.setItemAnimator(new DefaultItemAnimator());
        videosRecycler.addOnItemTouchListener(new RecyclerItemClickListener(getApplicationContext(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // A non-String value under "vid" makes this cast throw ClassCastException; a
                // missing key gives null, which is passed on as the video id.
                String videoId = (String) videos.get(position).get("vid");
                Intent i = new Intent(VideosList.this, YouTubePlayerFragmentActivity.class);
                i.putExtra("videoId", videoId);
                startActivity(i);
                overridePendingTransition(R.anim.swipeback_slide_right_in, R.anim.swipeback_slide_left_out);

            }
        }));

        // An unchecked cast of the Serializable extra; the sender must put an ArrayList of
        // HashMaps under "videos".
        videos = (ArrayList<HashMap>) getIntent().getSerializableExtra("videos");
        mVideoAdapter.updateAdapter(videos);


    }


}
