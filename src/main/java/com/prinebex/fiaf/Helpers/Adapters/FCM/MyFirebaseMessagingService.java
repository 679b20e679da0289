/*
 * Receives push events and passes them on as local broadcasts. A message that no registered
 * receiver takes is posted as a system notification through NotificationUtils instead.
 */
package com.prinebex.fiaf.Helpers.Adapters.FCM;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.prinebex.fiaf.Activities.Dashboard;
import com.prinebex.fiaf.Utils.AppConstants;

import java.util.Map;

/**
 * Hands push tokens and messages on to Dashboard.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onNewToken(String token) {
        // The token itself is not forwarded; the broadcast only signals that one arrived.
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(AppConstants.REGISTRATION_COMPLETE));
    }

    /**
     * Dashboard's receiver is registered only while it is resumed, and then shows the message as a
     * popup. Otherwise nobody takes the broadcast, and the message becomes a notification whose
     * tap brings Dashboard back with the item's id.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        Intent pushNotification = new Intent(AppConstants.PUSH_NOTIFICATION)
                .putExtra("title", data.get("title"))
                .putExtra("message", data.get("message"))
                .putExtra("id", data.get("id"));
        // sendBroadcast returns false when no registered receiver matches the action, and that is
        // the only case that falls through to a notification.
        if (!LocalBroadcastManager.getInstance(this).sendBroadcast(pushNotification)) {
            Intent intent = new Intent(this, Dashboard.class).putExtra("id", data.get("id"));
            // NEW_TASK is required to start an activity from a service. CLEAR_TOP with SINGLE_TOP
            // hands the intent to a Dashboard already on top of its task instead of stacking a
            // second one.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            NotificationUtils.showNotificationMessage(this, data.get("title"), data.get("message"), intent);
        }
    }
}
