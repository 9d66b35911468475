package com.drararia.drararia.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.drararia.drararia.R;

import app.ui.listeners.SplashImageTarget;

/**
 * The launcher: plays the logo while the advertisement settings load, then opens the intro on
 * the first launch and the main screen on every launch.
 */
public class SplashActivity extends h.b.a.i_2 {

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
     * SplashImageTarget.
     */
    public static class LogoLoader {
        public final SplashActivity this$0;

        public LogoLoader(SplashActivity activity) {
            this.this$0 = activity;
        }

        public void load(ImageView view) {
            SplashImageTarget target = new SplashImageTarget(this);
            view.setImageResource(R.drawable.splash_logo);
            view.setAlpha(0f);
            view.animate().alpha(1f).setDuration(800).withEndAction(() -> target.onAnimationEnd(view.getDrawable()));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        new LogoLoader(this).load(findViewById(R.id.logo));
        splashState.advertisementsLoaded = true;
    }

    /**
     * Goes on once the logo has played and the advertisement settings are in (or failed to come).
     */
    public void tryProceed() {
        if (!splashState.animationFinished || !splashState.advertisementsLoaded) {
            return;
        }
        int launches = j.x.a.a.b.i.b.b.getInt("launch_count", 0);
        j.x.a.a.b.i.b.b.edit().putInt("launch_count", launches + 1).apply();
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
