// Stand-in for Firebase Cloud Messaging's client (a push service, not rebuilt): this device's
// registration token is a random one, made once and kept for the run. A push the server stand-in
// sends to that token reaches the app's service (push).
package com.google.firebase.messaging;

import android.app.ActivityThread;
import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;
import java.util.UUID;

public class FirebaseMessaging {
    static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    final String token = UUID.randomUUID().toString();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<String> getToken() {
        return Tasks.forResult(token);
    }

    /**
     * Delivers a push with this data to the device with the token: on this device, on the main thread,
     * to onMessageReceived of the app's service for com.google.firebase.MESSAGING_EVENT (its manifest).
     */
    public static void push(String token, Map<String, String> data) {
        if (INSTANCE.token.equals(token)) {
            new Handler(Looper.getMainLooper()).post(() -> {
                Application app = ActivityThread.currentApplication();
                Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
                try {
                    ((FirebaseMessagingService) Class.forName(app.getPackageManager().resolveService(intent, 0).serviceInfo.name)
                            .getDeclaredConstructor().newInstance()).onMessageReceived(new RemoteMessage(data));
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            });
        }
    }
}
