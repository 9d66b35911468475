// Stand-in for Firebase Cloud Messaging's service (a push service, not rebuilt): the app's subclass
// hears of a new registration token through onNewToken and of a push through onMessageReceived
// (FirebaseMessaging.push); nothing binds to it.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onNewToken(String token) {
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
