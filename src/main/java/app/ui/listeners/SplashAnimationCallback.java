package app.ui.listeners;

import android.graphics.drawable.Drawable;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import com.drararia.drararia.activities.SplashActivity;

/**
 * The drawable is ignored.
 */
public class SplashAnimationCallback extends Animatable2Compat.AnimationCallback {

    public final SplashActivity.LogoLoader holder;

    public SplashAnimationCallback(SplashActivity.LogoLoader holder) {
        super();
        this.holder = holder;
    }

    @Override
    public void onAnimationEnd(Drawable drawable) {
        SplashActivity activity = this.holder.this$0;
        // Sets animationFinished before tryProceed so the check sees it.
        activity.splashState.animationFinished = true;
        activity.tryProceed();
    }

}
