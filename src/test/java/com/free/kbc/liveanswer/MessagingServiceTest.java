/*
 * Feeds RemoteMessages straight into MessagingService.onMessageReceived and reads what was posted
 * from Robolectric's shadow NotificationManager. A message with a notification part is expected to
 * post notification id 1 on channel KBC_NOTIFICATION, and tapping it opens MainActivity. A message
 * without one is expected to post nothing.
 */
package com.free.kbc.liveanswer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class MessagingServiceTest {
    /**
     * setupService creates the service and runs onCreate; each test gets a fresh service because
     * JUnit builds a new instance per test.
     */
    private final MessagingService service = Robolectric.setupService(MessagingService.class);
    /**
     * The shadow wraps the same system service the service posts to, so its record shows exactly
     * what the service posted.
     */
    private final ShadowNotificationManager notifications =
            shadowOf((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE));

    @Test
    public void notificationMessageBecomesLocalNotification() {
        service.onMessageReceived(new RemoteMessage(new RemoteMessage.Notification("Live now", "Question 1 is on")));
        // The test expects the service to post under id 1.
        Notification notification = notifications.getNotification(1);
        assertEquals("Live now", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Question 1 is on", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("KBC_NOTIFICATION", notification.getChannelId());
        assertEquals(MainActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void dataOnlyMessageShowsNothing() {
        // A null notification part is what a data-only message has.
        service.onMessageReceived(new RemoteMessage(null));
        assertTrue(notifications.getAllNotifications().isEmpty());
    }
}
