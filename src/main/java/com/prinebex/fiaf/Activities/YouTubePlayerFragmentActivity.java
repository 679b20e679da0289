/*
 * Plays one YouTube video, whose id arrives in the "videoId" extra, inside a YouTubePlayerView.
 * The class extends YouTubeBaseActivity because the player view needs that host to manage its
 * lifecycle. onCreate starts the player's asynchronous initialization with API_KEY and loads the
 * video when initialization succeeds. It shows a toast if initialization fails, and it wires the
 * back arrow.
 */
package com.prinebex.fiaf.Activities;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.prinebex.fiaf.R;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

public class YouTubePlayerFragmentActivity extends YouTubeBaseActivity {

    public static final String API_KEY = "YOUR_YOUTUBE_API_KEY";
    public static final String VIDEO_ID = "adX6VHHzYXI";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_youtube_player_fragment);
        YouTubePlayerView playerView = (YouTubePlayerView) findViewById(R.id.youtube_player_view);

        // initialize returns at once, and one of the two listener methods is called later.
        playerView.initialize(API_KEY, new YouTubePlayer.OnInitializedListener() {
            @Override
            public void onInitializationSuccess(YouTubePlayer.Provider provider,
                                                YouTubePlayer youTubePlayer,
                                                boolean wasRestored) {
                // Guards against a null player before loadVideo is called on it.
                if (null == youTubePlayer) return;

                // Start buffering
                if (!wasRestored) {
                    // wasRestored is true when the player brings back its earlier state, for
                    // example after a rotation, and loading again then would restart the video.
                    // loadVideo also starts playback once the video has buffered.
                    youTubePlayer.loadVideo(getIntent().getStringExtra("videoId"));
                }
            }

            @Override
            public void onInitializationFailure(YouTubePlayer.Provider provider,
                                                YouTubeInitializationResult result) {
                // Every failure result gives the same toast; the result object is not inspected.
                Toast.makeText(YouTubePlayerFragmentActivity.this, "Failed to initialize.", Toast.LENGTH_LONG).show();
            }
        });

        ImageView imgBack = (ImageView) findViewById(R.id.backToLS);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes the activity and then swaps in the slide-back exit animation.
                YouTubePlayerFragmentActivity.super.onBackPressed();
                overridePendingTransition(R.anim.swipeback_slide_left_in, R.anim.swipeback_slide_right_out);
            }
        });
    }
}
