/*
 * Receives push messages from Firebase Cloud Messaging and turns each one that carries a
 * notification payload into a local notification. Tapping it opens MainActivity, and messages
 * without that payload are ignored here.
 */
package com.pelderel.imcayurveda.firebase;

import android.app.PendingIntent;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.pelderel.imcayurveda.MainActivity;
import com.pelderel.imcayurveda.R;

public class MyMessagingService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(@NonNull RemoteMessage message) {
        super.onMessageReceived(message);

        // Data-only messages carry no notification payload
        if (message.getNotification() == null) {
            return;
        }

        //Method For Showing Notification
        showNotification(message.getNotification().getTitle(), message.getNotification().getBody());


    }

    private void showNotification(String title, String body) {
        Intent intent = new Intent(this, MainActivity.class);
        // FLAG_CANCEL_CURRENT with request code 100 cancels any earlier PendingIntent for this
        // same intent and creates a new one, so only the latest notification's tap target stays
        // live.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 100, intent, PendingIntent.FLAG_CANCEL_CURRENT);

        // The notification is posted on channel id MyChannelId with the launcher icon, and it is
        // dismissed automatically once tapped.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "MyChannelId")
                .setContentTitle(title)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentText(body)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH);
        // Reusing id 999 makes each new message replace the notification already showing instead
        // of stacking another one.
        NotificationManagerCompat.from(this).notify(999, notificationBuilder.build());

    }
}
