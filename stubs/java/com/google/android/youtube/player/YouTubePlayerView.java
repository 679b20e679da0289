// Stand-in for the YouTube Android Player API: a black view whose initialize always succeeds.
package com.google.android.youtube.player;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {

    private final StandInYouTubePlayer player = new StandInYouTubePlayer();

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        // The key is ignored and success comes at once, unlike the real view, which calls back
        // later.
        listener.onInitializationSuccess(this, player, false);
    }

    public StandInYouTubePlayer getPlayer() {
        return player;
    }
}
