package com.drararia.drararia.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.drararia.drararia.MainApplication;
import com.drararia.drararia.R;
import com.drararia.drararia.data.models.Advertisement;
import com.drararia.drararia.data.models.Wrappers;
import com.google.gson.Gson;

import app.api.ApiService;
import app.ui.listeners.SplashAnimationCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The launcher: plays the logo while the advertisement settings load, then opens the intro on
 * the first launch and the main screen on every launch.
 */
public class SplashActivity extends AppCompatActivity {

    public final SplashState splashState = new SplashState();

    /**
     * What the splash waits for before it goes on.
     */
    public static class SplashState {
        public boolean animationFinished;
        public boolean advertisementsLoaded;
    }

    /**
     * Shows the logo fading in; the end of the fade is reported to the splash through
     * SplashAnimationCallback.
     */
    public static class LogoLoader {
        public final SplashActivity activity;

        public LogoLoader(SplashActivity activity) {
            this.activity = activity;
        }

        public void load(ImageView view) {
            SplashAnimationCallback target = new SplashAnimationCallback(this);
            view.setImageResource(R.drawable.splash_logo);
            view.setAlpha(0f);
            view.animate().alpha(1f).setDuration(800).withEndAction(() -> target.onAnimationEnd(view.getDrawable()));
        }
    }

    /**
     * Stores the advertisement settings for the screens that show ads. Without an answer the
     * settings stored before stay.
     */
    public static class AdvertisementsCallback implements Callback<Wrappers.Paginated<Advertisement>> {
        public final SplashActivity activity;

        public AdvertisementsCallback(SplashActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onResponse(Call<Wrappers.Paginated<Advertisement>> call, Response<Wrappers.Paginated<Advertisement>> response) {
            if (response.isSuccessful()) {
                j.x.a.a.b.i.Preferences.putString(com.facebook.internal.f0.AppHelpers.ADVERTISEMENTS, new Gson().toJson(response.body().data));
            }
            done();
        }

        @Override
        public void onFailure(Call<Wrappers.Paginated<Advertisement>> call, Throwable t) {
            done();
        }

        public void done() {
            activity.splashState.advertisementsLoaded = true;
            activity.tryProceed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        new LogoLoader(this).load(findViewById(R.id.logo));
        MainApplication.providerRegistry.get(ApiService.class).getAdvertisements(1).enqueue(new AdvertisementsCallback(this));
    }

    /**
     * Goes on once the logo has played and the advertisement settings are in (or failed to come).
     */
    public void tryProceed() {
        if (!splashState.animationFinished || !splashState.advertisementsLoaded) {
            return;
        }
        int launches = j.x.a.a.b.i.Preferences.preferences.getInt("launch_count", 0);
        j.x.a.a.b.i.Preferences.preferences.edit().putInt("launch_count", launches + 1).apply();
        Intent main = new Intent(this, MainActivity.class);
        // The intro opens above the main screen, so closing it shows the main screen.
        if (launches == 0) {
            startActivities(new Intent[]{main, new Intent(this, IntroActivity.class)});
        } else {
            startActivity(main);
        }
        finish();
    }
}
