/*
 * Starts each activity directly with an intent of extras and checks what it does with them. start
 * sets the target class on the given intent, passes it through parcelled and runs Robolectric's
 * setup, which takes the activity through create, start and resume before returning it. The tests
 * cover a live stream with and without a video id, a video list handed in as a list of maps, and a
 * PDF screen whose loading dialog waits for its web view to finish.
 */
package com.prinebex.fiaf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.google.android.youtube.player.YouTubePlayerFragment;
import com.google.android.youtube.player.YouTubePlayerView;
import com.prinebex.fiaf.Activities.LiveStreaming;
import com.prinebex.fiaf.Activities.PDFView;
import com.prinebex.fiaf.Activities.VideosList;
import com.prinebex.fiaf.Activities.YouTubePlayerFragmentActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;

/** The screens that nothing in the app opens, started with their extras as another app would. */
public class StartedFromOutsideTest extends AppTestSupport {

    private static <T extends android.app.Activity> T start(Class<T> screen, Intent extras) {
        // setClass changes the passed intent and returns it, so the caller's extras travel
        // together with the class.
        return Robolectric.buildActivity(screen, parcelled(extras.setClass(context(), screen))).setup().get();
    }

    @Test
    public void liveStreamingLoadsTheGivenOrTheDefaultVideoOverTheContent() {
        LiveStreaming screen = start(LiveStreaming.class, new Intent().putExtra("videoId", "stream42"));
        // The player fragment is looked up by its class's simple name, the tag it is expected to
        // carry.
        YouTubePlayerFragment player = (YouTubePlayerFragment) screen.getFragmentManager()
                .findFragmentByTag(YouTubePlayerFragment.class.getSimpleName());
        assertEquals("stream42", player.getPlayer().getVideoId());
        // Its view's parent is the activity's content root, so the fragment fills the screen
        // instead of sitting in a layout slot.
        assertEquals(android.R.id.content, ((android.view.View) player.getView().getParent()).getId());
        pressBack(screen);

        // With no videoId extra the screen falls back to a fixed id.
        LiveStreaming withoutId = start(LiveStreaming.class, new Intent());
        assertEquals("np12Fu9L0Uc", ((YouTubePlayerFragment) withoutId.getFragmentManager()
                .findFragmentByTag(YouTubePlayerFragment.class.getSimpleName())).getPlayer().getVideoId());
    }

    @Test
    public void videosListShowsARowAVideoAndPlaysTheTappedOne() {
        ArrayList<HashMap<String, String>> videos = new ArrayList<>();
        // Each map carries vid plus an English and an Arabic name; the row check reads the English
        // one.
        for (String[] video : new String[][]{{"v1", "Opening", "الافتتاح"}, {"v2", "Closing", "الختام"}}) {
            HashMap<String, String> row = new HashMap<>();
            row.put("vid", video[0]);
            row.put("name_en", video[1]);
            row.put("name_ar", video[2]);
            videos.add(row);
        }
        VideosList screen = start(VideosList.class, new Intent().putExtra("videos", videos));
        RecyclerView rows = screen.findViewById(R.id.videosRecycler);
        untilRows(rows, 2);
        assertEquals("Closing", rowText(rows, 1, R.id.tvVideoTitle));

        tapRow(rows, 1);
        YouTubePlayerFragmentActivity player = follow(screen, YouTubePlayerFragmentActivity.class);
        // Tapping row 1 must pass that row's vid, not the first row's.
        assertEquals("v2", ((YouTubePlayerView) player.findViewById(R.id.youtube_player_view)).getPlayer().getVideoId());
        pressBack(player);
        pressBack(screen);
    }

    @Test
    public void pdfViewShowsTheTitleLoadsTheViewerAndHidesTheSpinnerWhenLoaded() {
        PDFView screen = start(PDFView.class, new Intent()
                .putExtra("pdf", "http://backend.example/files/guide.pdf").putExtra("pageTitle", "Guide"));
        assertEquals("Guide", text(screen, R.id.tvTitlePDF));
        WebView web = screen.findViewById(R.id.pdfWebview);
        // The PDF address goes to the Google Docs viewer as the url query value, percent-encoded:
        // ':' becomes %3A and '/' becomes %2F.
        assertEquals("http://docs.google.com/gview?embedded=true&url=http%3A%2F%2Fbackend.example%2Ffiles%2Fguide.pdf",
                shadowOf(web).getLastLoadedUrl());
        // A loading dialog is up while the page loads.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // Robolectric's WebView loads nothing, so the test calls the screen's client
        // onPageFinished by hand, and that call must close the dialog.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        pressBack(screen);
    }
}
