/*
 * Draws the inherited range bar and then a white marker at the playback position on top of it.
 * update() sets the position together with the inherited duration, start and end, then asks for a
 * redraw.
 */
package app.trimmer;

import android.content.Context;
import android.graphics.Canvas;

/**
 * The trimmer's range bar with a white line where the player is.
 */
public class TrimmerView extends RangeSelector {

    public int position;

    public TrimmerView(Context context, Listener listener) {
        super(context, listener);
    }

    public void update(int position, int duration, int start, int end) {
        this.position = position;
        this.duration = duration;
        this.start = start;
        this.end = end;
        // Invalidating makes onDraw run again, so the bar and marker show the new values.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(0xFFFFFFFF);
        // The marker is 4 pixels wide, centred on x(position), and runs the full height of the
        // view.
        canvas.drawRect(x(position) - 2, 0, x(position) + 2, getHeight(), paint);
    }
}
