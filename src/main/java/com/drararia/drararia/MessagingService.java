package com.drararia.drararia;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.greenrobot.eventbus.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import app.api.ApiService;
import app.common.core.events.ThreadChangedEvent;
import app.core.main.events.MessageEvent;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hears of Firebase Cloud Messaging's new tokens and, while logged in, hands them to the server; a push
 * of a new message (data "thread") reloads the conversations and that thread's chat where they show.
 */
public class MessagingService extends FirebaseMessagingService {

    @Override
    public void onNewToken(String token) {
        if (j.x.a.a.b.i.Preferences.getString("server_token", null) != null) {
            sync(token);
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        EventBus.getDefault().post(new MessageEvent());
        EventBus.getDefault().post(new ThreadChangedEvent(Integer.parseInt(message.getData().get("thread"))));
    }

    /**
     * Registers this device for push with the token the first time, keeping the device id the server
     * answers (pref device_id), and updates the device's token after that; then notes the time (pref
     * fcm_token_synced_at).
     */
    public static void sync(String token) {
        ApiService api = MainApplication.providerRegistry.get(ApiService.class);
        int deviceId = j.x.a.a.b.i.Preferences.preferences.getInt("device_id", 0);
        (deviceId == 0 ? api.registerDevice("android", "fcm", token) : api.updateDevice(deviceId, token)).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        j.x.a.a.b.i.Preferences.preferences.edit().putInt("device_id", new JSONObject(response.body().string()).getJSONObject("data").getInt("id")).apply();
                    } catch (IOException | JSONException e) {
                        return;
                    }
                    j.x.a.a.b.i.Preferences.putLong("fcm_token_synced_at", System.currentTimeMillis());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }
}
