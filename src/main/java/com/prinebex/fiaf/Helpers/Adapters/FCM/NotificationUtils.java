/*
 * Posts push messages as system notifications on one channel, and can remove them all again.
 */
package com.prinebex.fiaf.Helpers.Adapters.FCM;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.prinebex.fiaf.R;
import com.prinebex.fiaf.Utils.AppConstants;

public class NotificationUtils {

    private static final String CHANNEL_ID = "push";

    /**
     * Shows a push message in the notification area; its tap starts the given intent.
     */
    public static void showNotificationMessage(Context context, String title, String message, Intent intent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android O on. Creating one whose id already exists does not add
        // a second, so repeating this for each message keeps a single channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.festival_fujairah), NotificationManager.IMPORTANCE_DEFAULT));
        }
        // Request code 0 gives every call the same PendingIntent, and FLAG_UPDATE_CURRENT replaces
        // its extras, so a tap always carries the latest message's id.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // Posting under one fixed id replaces the previous notification, so at most one push
        // notification is visible; auto-cancel removes it when tapped.
        manager.notify(AppConstants.NOTIFICATION_ID, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle(title)
                .setContentText(message)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .build());
    }

    /**
     * Removes every notification this app has posted, not only push ones.
     */
    public static void clearNotifications(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancelAll();
    }
}
