/*
 * Base of the app's Robolectric tests. Before each test it calls use on the shared backend, and
 * after each it stops any backend of that test and resets the local broadcast singleton. In
 * between it offers helpers to launch screens, wait for asynchronous answers, tap rows, read texts
 * and follow started activities. until is the central wait that the other helpers rely on to run
 * main-looper callbacks before asserting.
 */
package com.prinebex.fiaf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import backend.FestivalBackend;

/**
 * Runs the app under Robolectric against the backend replacement in stubs/, started once.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {

    /**
     * Static, so the content-file backend is built once and shared by every test in the run; only
     * useBackendWith's backends belong to one test.
     */
    protected static FestivalBackend backend;
    private FestivalBackend otherBackend;

    @Before
    public void useBackend() throws IOException {
        if (backend == null) {
            backend = FestivalBackend.fromContentFile();
        }
        backend.use();
    }

    /** Robolectric resets the platform's singletons after each test; this one is the support library's. */
    @After
    public void endTest() throws ReflectiveOperationException {
        // Only the backend from this test's useBackendWith call is stopped; the shared one keeps
        // running.
        if (otherBackend != null) {
            otherBackend.stop();
        }
        // Nulling the singleton makes the next getInstance build a fresh one, so receivers that an
        // earlier test's activities registered cannot take a later test's broadcasts.
        Field localBroadcasts = LocalBroadcastManager.class.getDeclaredField("mInstance");
        localBroadcasts.setAccessible(true);
        localBroadcasts.set(null, null);
    }

    /** Answers from the given content instead; "{}" makes every request answer 404. */
    protected FestivalBackend useBackendWith(String contentJson) throws IOException {
        // A second call in one test overwrites otherBackend, so only the last such backend is
        // stopped at the end.
        otherBackend = new FestivalBackend(contentJson).use();
        return otherBackend;
    }

    /**
     * Parses the file anew on each call, so a test may change the returned tree, for example by
     * removing a key, without touching other tests.
     */
    protected static JsonObject content() throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(Paths.get(FestivalBackend.CONTENT)),
                StandardCharsets.UTF_8)).getAsJsonObject();
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    protected static void goOffline() {
        ConnectivityManager cm = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    /** Starts the launcher activity of the manifest, as the device's launcher does. */
    protected static <T extends Activity> ActivityController<T> launching(Class<T> expected) {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context().getPackageName());
        ResolveInfo launcher = context().getPackageManager().resolveActivity(main, 0);
        // Asserting the resolved class makes a test fail if the manifest's launcher activity
        // changes, instead of testing a screen the user does not start first.
        assertEquals(expected.getName(), launcher.activityInfo.name);
        return Robolectric.buildActivity(expected, main.setClassName(context(), launcher.activityInfo.name)).setup();
    }

    protected static <T extends Activity> T launch(Class<T> expected) {
        return launching(expected).get();
    }

    /** Runs the main looper until the condition holds, letting network answers arrive meanwhile. */
    protected static void until(BooleanSupplier condition) {
        // Ten-second deadline; with 10 ms sleeps that is roughly a thousand polls before the
        // assertion fails.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Idling runs everything already posted to the main looper, including callbacks that
            // network threads posted meanwhile.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("condition not met in time", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static void untilRows(RecyclerView list, int rows) {
        until(() -> list.getAdapter().getItemCount() == rows);
        // A RecyclerView creates no view holders until it is measured and laid out. An exact 320
        // px width and at most 4000 px of height give every expected row a holder, as long as the
        // rows fit in 4000 px.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
    }

    /** Taps the middle of a row, as a finger does. */
    protected static void tapRow(RecyclerView list, int position) {
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        // Row bounds are relative to the list, which is also the coordinate space
        // dispatchTouchEvent expects.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // DOWN and UP at the same point, 50 ms apart, count as a single tap for the
        // GestureDetector in RecyclerItemClickListener and are far too short for a long press.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The back icon closes the screen with the swipe-back slide. */
    protected static void pressBack(Activity screen) {
        screen.findViewById(R.id.backToLS).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(R.anim.swipeback_slide_right_out, shadowOf(screen).getPendingTransitionExitAnimationResourceId());
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    protected static String rowText(RecyclerView list, int position, int id) {
        return text(list.findViewHolderForAdapterPosition(position).itemView, id);
    }

    /** The screen that the activity started last, built from a parcelled copy of its intent as a device does. */
    protected static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent started = nextStarted(from);
        assertEquals(expected.getName(), started.getComponent().getClassName());
        // Building from the parcelled copy makes extras that cannot be parcelled fail here, as
        // they would on a device.
        return Robolectric.buildActivity(expected, parcelled(started)).setup().get();
    }

    /** The intent as another process receives it: its extras written to a Parcel and read back. */
    protected static Intent parcelled(Intent intent) {
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        // Rewinds to the start; otherwise reading would begin past the written data.
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }

    protected static Intent nextStarted(Activity from) {
        shadowOf(Looper.getMainLooper()).idle();
        // Idles first so that starts posted by click handlers are recorded. getNextStartedActivity
        // removes the intent it returns, so repeated calls walk through the starts in order and
        // give null once none remain.
        return shadowOf(from).getNextStartedActivity();
    }

    /** The message of the app's dialog that is showing (CustomDialog). */
    protected static String dialogMessage() {
        // Waits, because the dialog may appear only after a network answer is handled.
        until(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ((MaterialDialog) dialog).getContentView().getText().toString();
    }

    protected static String string(int id) {
        return context().getString(id);
    }
}
