/*
 * Feeds MyMessagingService messages built from raw key bundles, then checks what the system
 * notification manager holds afterwards. A message with title and body keys must post notification
 * 999, and tapping it must open MainActivity. A message with only custom data keys must post
 * nothing. Each test builds a fresh service through Robolectric and calls onMessageReceived
 * directly.
 */
package com.pelderel.imcayurveda.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.pelderel.imcayurveda.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyMessagingServiceTest {

    /**
     * Read after each call, because Robolectric's shadow of this manager keeps every posted
     * notification by its id.
     */
    private final NotificationManager notifications = (NotificationManager)
            RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);

    @Test
    public void notificationPayloadPostsNotificationThatOpensMainActivity() {
        Bundle data = new Bundle();
        // The gcm.n. keys are where RemoteMessage looks for its notification part; the data-only
        // test below leaves them out.
        data.putString("gcm.n.title", "Camp on Sunday");
        data.putString("gcm.n.body", "Free check-up at 10");
        data.putString("gcm.n.e", "1");

        Robolectric.buildService(MyMessagingService.class).create().get()
                .onMessageReceived(new RemoteMessage(data));

        // The service is expected to post under id 999; with any other id this would be null and
        // the next line would throw.
        Notification posted = shadowOf(notifications).getNotification(999);
        assertEquals("Camp on Sunday", shadowOf(posted).getContentTitle().toString());
        assertEquals("Free check-up at 10", shadowOf(posted).getContentText().toString());
        // getSavedIntent recovers the Intent wrapped in the PendingIntent that a tap on the
        // notification would send.
        Intent tap = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
    }

    @Test
    public void dataOnlyMessagePostsNothing() {
        Bundle data = new Bundle();
        data.putString("offer", "10%");

        Robolectric.buildService(MyMessagingService.class).create().get()
                .onMessageReceived(new RemoteMessage(data));

        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
    }
}
