// Adapter: the minified name of androidx Animatable2Compat.AnimationCallback (a = onAnimationEnd).
package h.h0.a.a;

import android.graphics.drawable.Drawable;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

public abstract class b extends Animatable2Compat.AnimationCallback {
    @Override
    public void onAnimationEnd(Drawable drawable) {
        a(drawable);
    }

    public void a(Drawable drawable) {
    }
}
