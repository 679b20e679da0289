/*
 * Plays a YouTube video full-screen inside a player fragment. A back arrow leaves the screen with
 * a slide animation. The player fragment is looked up by a fixed tag. Only when no fragment with
 * that tag exists is a new one added over the content area, committed and initialized with the API
 * key. After it initializes, it loads the video id from the "videoId" extra, or a fixed default
 * id.
 */
package com.prinebex.fiaf.Activities;

import android.annotation.SuppressLint;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.prinebex.fiaf.R;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerFragment;

public class LiveStreaming extends YouTubeBaseActivity{
    /**
     * Passed to the player's initialize call; playback depends on the player service accepting
     * this key.
     */
    public static final String API_KEY="YOUR_YOUTUBE_API_KEY";
    private ImageView imgBack;
    private WebView webView;
    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_streaming);

        preparedUI();
    }

    //UI Prepared
    private void preparedUI(){
        //Init UI
        imgBack = (ImageView) findViewById(R.id.backToLS);
        imgBack.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){
                onBackPressed();
                // Called after onBackPressed so the custom slide animation replaces the default
                // closing transition.
                overridePendingTransition(R.anim.swipeback_slide_left_in, R.anim.swipeback_slide_right_out);
            }
        });

        // Null when the extra is absent; loadVideo then plays the default video.
        final String videoId = getIntent().getStringExtra("videoId");

        FragmentManager fragmentManager = getFragmentManager();
        // The class's simple name is a stable tag, so after the activity is recreated the
        // FragmentManager's restored player is found here and a second one is not stacked on it.
        String tag = YouTubePlayerFragment.class.getSimpleName();

        YouTubePlayerFragment player  = (YouTubePlayerFragment) fragmentManager.findFragmentByTag(tag);

        // If fragment doesn't exist, create it and add it to the activity
        // using a fragment transaction.
        if(player == null){
            FragmentTransaction ft =fragmentManager.beginTransaction();
            player = YouTubePlayerFragment.newInstance();
            // android.R.id.content is the activity's root content container, so the player is
            // placed over the inflated layout.
            ft.add(android.R.id.content,player,tag);
            ft.commit();
            // Initialization runs only for a freshly created fragment; a fragment found by tag
            // skips this block entirely.
            player.initialize(API_KEY, new YouTubePlayer.OnInitializedListener() {
                @Override
                public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean b) {
                    // do any work here to cue video, play video, etc.
                    youTubePlayer.loadVideo(videoId != null && !videoId.isEmpty() ? videoId : "np12Fu9L0Uc");
                }
                @Override
                public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {

                }
            });
        }
    }
}
