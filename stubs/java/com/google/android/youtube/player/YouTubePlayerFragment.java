// Stand-in for the YouTube Android Player API: a fragment showing a black player whose initialize
// always succeeds.
package com.google.android.youtube.player;

import android.app.Fragment;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class YouTubePlayerFragment extends Fragment implements YouTubePlayer.Provider {

    private final StandInYouTubePlayer player = new StandInYouTubePlayer();

    public static YouTubePlayerFragment newInstance() {
        return new YouTubePlayerFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = new View(inflater.getContext());
        view.setBackgroundColor(Color.BLACK);
        return view;
    }

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        // The key is ignored and the listener is called before initialize returns, unlike the real
        // fragment, which calls back later from the YouTube service.
        listener.onInitializationSuccess(this, player, false);
    }

    public StandInYouTubePlayer getPlayer() {
        return player;
    }
}
