package ui.compat;

import android.graphics.RectF;
import android.view.View;

import ui.compat.anim.ViewTranslationAnimation;

/**
 * <pre>
 *     desc   : 动画兼容类
 * </pre>
 */
public final class AnimationCompat {


    public static void setTranslationYCompat(final View view, final float value) {
        // Below API 11 there is no View.setTranslationY, so the shift is emulated with a
        // fill-after Animation.
        if (ViewTranslationAnimation.IS_PRE_HONEYCOMB) {
            final ViewTranslationAnimation anim = ViewTranslationAnimation.getOrCreate(view);
            // An unchanged value skips the bounds work and the invalidation.
            if (anim.translationY != value) {
                final View v = anim.viewRef.get();
                if (v != null) {
                    // Old bounds are taken before translationY changes, so the redraw covers both
                    // the old and new positions.
                    anim.calculateBounds(anim.oldBounds, v);
                }
                anim.translationY = value;
                final View v2 = anim.viewRef.get();
                if (v2 != null && v2.getParent() != null) {
                    final RectF newBounds = anim.newBounds;
                    anim.calculateBounds(newBounds, v2);
                    newBounds.union(anim.oldBounds);
                    ((View) v2.getParent()).invalidate((int) Math.floor((double) newBounds.left), (int) Math.floor((double) newBounds.top), (int) Math.ceil((double) newBounds.right), (int) Math.ceil((double) newBounds.bottom));
                    return;
                }
                return;
            }
            return;
        }
        view.setTranslationY(value);
    }
}
