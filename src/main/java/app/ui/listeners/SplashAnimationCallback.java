/*
 * At the end of the logo animation, marks the activity's splash state as finished and asks the
 * activity to try to proceed. It reaches the activity through the LogoLoader given at
 * construction.
 */
package app.ui.listeners;

import android.graphics.drawable.Drawable;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import com.drararia.drararia.activities.SplashActivity;

/**
 * The drawable is ignored.
 */
public class SplashAnimationCallback extends Animatable2Compat.AnimationCallback {

    /**
     * The loader's activity field is read when the animation ends, not when this callback is
     * built.
     */
    public final SplashActivity.LogoLoader loader;

    public SplashAnimationCallback(SplashActivity.LogoLoader loader) {
        super();
        this.loader = loader;
    }

    @Override
    public void onAnimationEnd(Drawable drawable) {
        SplashActivity activity = this.loader.activity;
        // Sets animationFinished before tryProceed so the check sees it.
        activity.splashState.animationFinished = true;
        activity.tryProceed();
    }

}
