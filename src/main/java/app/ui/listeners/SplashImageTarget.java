package app.ui.listeners;

import android.graphics.drawable.Drawable;

import com.drararia.drararia.activities.SplashActivity;

/**
 * The drawable is ignored.
 */
public class SplashImageTarget extends h.h0.a.a.b {

    public final SplashActivity.LogoLoader holder;

    public SplashImageTarget(SplashActivity.LogoLoader holder) {
        super();
        this.holder = holder;
    }

    @Override
    public void a(Drawable drawable) {
        SplashActivity activity = this.holder.activity;
        // Sets animationFinished before tryProceed so the check sees it.
        activity.splashState.animationFinished = true;
        activity.tryProceed();
    }

}
