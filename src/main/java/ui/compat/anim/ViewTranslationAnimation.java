/*
 * Emulates a view's translationY, scale and alpha on releases without View property setters. It
 * does this by attaching a zero-duration Animation that fills after, so its transformation stays
 * applied. Instances are cached per view in a weak map, and getOrCreate reuses one only while it
 * is still the view's current animation. applyMatrix builds a matrix that scales about the centre
 * and shifts vertically. applyTransformation uses it for drawing, and calculateBounds uses it to
 * find the on-screen rect that needs invalidating.
 */
package ui.compat.anim;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Build;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

/**
 * <pre>
 *     desc   : 用来做View 上 translationY动画兼容处理，主要是为了解决 API版本兼容问题
 * </pre>
 */
public final class ViewTranslationAnimation extends Animation {

    /**
     * Parsed once from Build.VERSION.SDK; it is true below API 11, where View has no
     * setTranslationY.
     */
    public static final boolean IS_PRE_HONEYCOMB;

    public float alpha;

    public final Camera camera;

    public final RectF newBounds;

    public final RectF oldBounds;

    public float scaleX;

    public float scaleY;

    public float translationY;

    public final WeakReference<View> viewRef;

    /**
     * Keyed weakly by view, and each value holds its view only through viewRef, so a cached entry
     * does not by itself keep the view alive.
     */
    public static final WeakHashMap<View, ViewTranslationAnimation> animators = new WeakHashMap<>();

    public final Matrix matrix;

    public ViewTranslationAnimation(View view) {
        camera = new Camera();
        alpha = 1.0f;
        scaleX = 1.0f;
        scaleY = 1.0f;
        oldBounds = new RectF();
        newBounds = new RectF();
        matrix = new Matrix();
        // Zero duration with fillAfter keeps the final transformation applied after the animation
        // ends, so changing the fields acts like setting a static view property.
        setDuration(0);
        setFillAfter(true);
        view.setAnimation(this);
        viewRef = new WeakReference<>(view);
    }

    static {
        IS_PRE_HONEYCOMB = Integer.valueOf(Build.VERSION.SDK).intValue() < 11;
    }

    public static ViewTranslationAnimation getOrCreate(View view) {
        ViewTranslationAnimation anim = animators.get(view);
        // A cached animation that the view has since replaced is discarded, and a new one is
        // created and attached.
        if (anim != null && anim == view.getAnimation()) {
            return anim;
        }
        ViewTranslationAnimation created = new ViewTranslationAnimation(view);
        animators.put(view, created);
        return created;
    }

    public final void calculateBounds(RectF bounds, View view) {
        float width = view.getWidth();
        float height = view.getHeight();
        bounds.set(0.0f, 0.0f, width, height);
        matrix.reset();
        applyMatrix(matrix, view);
        matrix.mapRect(bounds);
        bounds.offset(view.getLeft(), view.getTop());
        // If mapping left the edges reversed, they are swapped so left is at most right and top at
        // most bottom.
        if (bounds.right < bounds.left) {
            float left = bounds.right;
            bounds.right = bounds.left;
            bounds.left = left;
        }
        if (bounds.bottom < bounds.top) {
            float top = bounds.top;
            bounds.top = bounds.bottom;
            bounds.bottom = top;
        }
    }

    @Override // android.view.animation.Animation
    public void applyTransformation(float interpolatedTime, Transformation transformation) {
        View view = viewRef.get();
        if (view != null) {
            transformation.setAlpha(alpha);
            applyMatrix(transformation.getMatrix(), view);
        }
    }

    public final void applyMatrix(Matrix target, View view) {
        float width = view.getWidth();
        float height = view.getHeight();
        float centerX = width / 2.0f;
        float centerY = height / 2.0f;
        if (!(scaleX == 1.0f && scaleY == 1.0f)) {
            target.postScale(scaleX, scaleY);
            // Shifts back by half the size growth so scaling stays centred: width 100 at scaleX 2
            // gives (200 - 100) * -0.5 = -50.
            target.postTranslate(((width * scaleX) - width) * (-(centerX / width)), ((height * scaleY) - height) * (-(centerY / height)));
        }
        // Posted after the scaling, so translationY moves the view in parent pixels and is not
        // itself scaled.
        target.postTranslate(0.0f, translationY);
    }
}
