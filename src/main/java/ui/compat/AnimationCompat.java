/*
 * Sets a view's vertical translation on every API level. From API 11 the View property is used
 * directly. Older releases route the value through a persistent ViewTranslationAnimation and
 * repaint the affected area by hand.
 */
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
        if (ViewTranslationAnimation.IS_PRE_HONEYCOMB) {
            final ViewTranslationAnimation anim = ViewTranslationAnimation.getOrCreate(view);
            // An unchanged value returns without recomputing bounds or invalidating.
            if (anim.translationY != value) {
                final View viewBefore = anim.viewRef.get();
                if (viewBefore != null) {
                    anim.calculateBounds(anim.oldBounds, viewBefore);
                }
                anim.translationY = value;
                final View viewAfter = anim.viewRef.get();
                if (viewAfter != null && viewAfter.getParent() != null) {
                    final RectF newBounds = anim.newBounds;
                    anim.calculateBounds(newBounds, viewAfter);
                    // The old and new transformed rects are joined and rounded outward with floor
                    // and ceil, so the parent repaints both where the view was and where it is
                    // now; bounds from 10.4 to 50.6 invalidate 10 to 51.
                    newBounds.union(anim.oldBounds);
                    ((View) viewAfter.getParent()).invalidate((int) Math.floor(newBounds.left), (int) Math.floor(newBounds.top), (int) Math.ceil(newBounds.right), (int) Math.ceil(newBounds.bottom));
                    return;
                }
                return;
            }
            return;
        }
        view.setTranslationY(value);
    }
}
