// Stand-in for the YouTube Android Player API: a player that keeps the id it is asked to load and
// plays nothing, as the real player is the YouTube app.
package com.google.android.youtube.player;

public class StandInYouTubePlayer implements YouTubePlayer {

    private String videoId;

    @Override
    public void loadVideo(String videoId) {
        this.videoId = videoId;
    }

    public String getVideoId() {
        return videoId;
    }
}
