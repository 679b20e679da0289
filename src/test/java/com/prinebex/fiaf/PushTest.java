/*
 * Drives the push service as the platform does and checks both outcomes onMessageReceived can
 * have: a popup on a resumed Dashboard, or a notification that brings Dashboard back. It also
 * checks that a new token leads a resumed Dashboard to subscribe to the global topic.
 */
package com.prinebex.fiaf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.PopupWindow;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.prinebex.fiaf.Activities.Dashboard;
import com.prinebex.fiaf.Activities.MonoDramaDetails;
import com.prinebex.fiaf.Activities.MusicalTroupesDetail;
import com.prinebex.fiaf.Helpers.Adapters.FCM.MyFirebaseMessagingService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

public class PushTest extends AppTestSupport {

    /** Starts the app's push service with what the push service delivers. */
    private static void deliver(Intent delivery) {
        // startCommand hands the intent to the Firebase service base class, which dispatches by
        // action. A messaging event reaches onMessageReceived with the extras as data, and the
        // new-token action reaches onNewToken.
        Robolectric.buildService(MyFirebaseMessagingService.class, delivery).create().startCommand(0, 1);
    }

    private static Intent message(String id) {
        // The three extras become the data keys title, message and id that the service reads.
        return new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("title", "Tonight").putExtra("message", "Starts at nine").putExtra("id", id);
    }

    private static NotificationManager notifications() {
        return (NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void aNewTokenSubscribesTheResumedDashboardToTopicGlobal() {
        launch(Dashboard.class);
        assertFalse(FirebaseMessaging.getInstance().getSubscribedTopics().contains("global"));

        deliver(new Intent(FirebaseMessagingService.ACTION_NEW_TOKEN).putExtra("token", "token-1"));
        // The subscription happens asynchronously after the broadcast, so it is waited for.
        until(() -> FirebaseMessaging.getInstance().getSubscribedTopics().contains("global"));
    }

    @Test
    public void aMessageWhileTheDashboardIsInFrontShowsAPopupThatOpensTheItem() {
        Dashboard dashboard = launch(Dashboard.class);

        deliver(message("12"));
        // The popup appears only once the looper runs the broadcast's receiver, so it is waited
        // for.
        until(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertEquals("Tonight", text(popup.getContentView(), R.id.tvPushTitle));
        assertEquals("Starts at nine", text(popup.getContentView(), R.id.tvPushMessage));
        // The broadcast was taken, so no notification was posted.
        assertTrue(shadowOf(notifications()).getAllNotifications().isEmpty());

        popup.getContentView().performClick();
        assertFalse(popup.isShowing());
        // The item's screen starts asynchronously, so it is waited for; id 12 leads to the drama
        // titled Mirror.
        until(() -> shadowOf(dashboard).peekNextStartedActivity() != null);
        assertEquals("Mirror", text(follow(dashboard, MonoDramaDetails.class), R.id.tvMonoDramaTitle));
    }

    @Test
    public void aMessageWhileTheDashboardIsAwayBecomesANotificationThatBringsItBack() {
        ActivityController<Dashboard> controller = launching(Dashboard.class);
        // Pausing takes Dashboard's receiver away, so the broadcast finds no taker and the
        // notification is posted right away.
        controller.pause().stop();

        deliver(message("21"));
        Notification notification = shadowOf(notifications()).getAllNotifications().get(0);
        assertEquals("Tonight", shadowOf(notification).getContentTitle());
        assertEquals("Starts at nine", shadowOf(notification).getContentText());
        // The saved intent is the one the PendingIntent wraps, so it shows where a tap leads.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(Dashboard.class.getName(), tap.getComponent().getClassName());

        // newIntent delivers the tap to the existing Dashboard, as CLEAR_TOP with SINGLE_TOP
        // would; resuming it clears the notifications.
        controller.newIntent(tap).restart().resume();
        assertTrue(shadowOf(notifications()).getAllNotifications().isEmpty());
        until(() -> shadowOf(controller.get()).peekNextStartedActivity() != null);
        assertEquals("Sea Drums", text(follow(controller.get(), MusicalTroupesDetail.class), R.id.tvMonoDramaTitle));
    }
}
