// Stand-in for the YouTube Android Player API: why a player could not start (it always starts here).
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
    /**
     * Only one value exists in this stub, unlike the real enum, which lists many failure reasons.
     */
    SERVICE_MISSING
}
