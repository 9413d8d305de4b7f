/*
 * Stand-in for Firebase Cloud Messaging's service, a Google service that can't be had here. The
 * host (a test or a run) makes a RemoteMessage from a message's fields, as FCM would, and hands it
 * to onMessageReceived of the service.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
