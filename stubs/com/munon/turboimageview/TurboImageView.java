// Stand-in for TurboImageView (not served): a view that shows images over what is behind it; a tap
// on one marks it (a frame is drawn around it) or unmarks it. Moving and scaling are left out.
package com.munon.turboimageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class TurboImageView extends View {
    /** The images, the last one on top. */
    public final List<j.c0.a.c> a = new ArrayList<>();
    private final Paint frame = new Paint();

    public TurboImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        frame.setStyle(Paint.Style.STROKE);
        frame.setStrokeWidth(4);
        frame.setColor(Color.YELLOW);
    }

    /** Adds an image in the middle of the view. */
    public void addObject(Context context, Bitmap bitmap) {
        a.add(new j.c0.a.c(bitmap, (getWidth() - bitmap.getWidth()) / 2f, (getHeight() - bitmap.getHeight()) / 2f));
        invalidate();
    }

    public int getObjectCount() {
        return a.size();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (j.c0.a.c object : a) {
            canvas.drawBitmap(object.bitmap, object.left, object.top, null);
            if (object.y) {
                canvas.drawRect(object.left, object.top, object.left + object.bitmap.getWidth(),
                        object.top + object.bitmap.getHeight(), frame);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            for (int i = a.size() - 1; i >= 0; i--) {
                if (a.get(i).contains(event.getX(), event.getY())) {
                    a.get(i).y = !a.get(i).y;
                    invalidate();
                    break;
                }
            }
        }
        return true;
    }
}
