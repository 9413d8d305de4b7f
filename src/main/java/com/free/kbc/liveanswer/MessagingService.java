/*
 * Turns each incoming Firebase Cloud Messaging message into a local notification. The title and
 * body are read from the message's notification part, and a low-importance channel is created on
 * Android O and later. The notification opens MainActivity when tapped. Everything runs in one
 * try, so any failure is logged and nothing is shown.
 */
package com.free.kbc.liveanswer;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MessagingService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        try{
            // getNotification returns null for a message with only a data payload; the resulting
            // exception ends in the catch, and nothing is shown.
            String title = remoteMessage.getNotification().getTitle();
            String body = remoteMessage.getNotification().getBody();

            NotificationManager notificationManager =
                    (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String name = "KBC";
                String description = "KBC";
                int importance = NotificationManager.IMPORTANCE_LOW;
                String CHANNEL_ID = "KBC_NOTIFICATION";
                NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, name, importance);
                mChannel.setDescription(description);
                mChannel.setShowBadge(false);
                mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                notificationManager.createNotificationChannel(mChannel);
            }

            NotificationCompat.Builder mBuilder =
                    new NotificationCompat.Builder(this, "KBC_NOTIFICATION")
                            .setSmallIcon(R.drawable.logo)
                            .setContentTitle(title)
                            .setContentText(body);

            Intent i = new Intent(this, MainActivity.class);
            PendingIntent contentIntent =
                    PendingIntent.getActivity(this, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);
            mBuilder.setContentIntent(contentIntent);

            // The fixed id 1 makes each new message replace the previous notification from this
            // service. It differs from MainActivity's id 1001, so the two notifications do not
            // replace each other.
            notificationManager.notify(1, mBuilder.build());
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
