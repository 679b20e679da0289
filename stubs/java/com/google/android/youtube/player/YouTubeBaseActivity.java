// Stand-in for the YouTube Android Player API, whose player is the YouTube app: a plain activity.
package com.google.android.youtube.player;

import android.app.Activity;

public class YouTubeBaseActivity extends Activity {
}
