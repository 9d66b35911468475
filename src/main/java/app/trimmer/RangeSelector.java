package app.trimmer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import app.Constants;

/**
 * A bar over a video's length (ms) on which the user drags the start or the end of a range, whichever is nearer;
 * the range keeps at least a second and at most Constants.maxDuration. Letting go tells the listener.
 */
public class RangeSelector extends View {

    public interface Listener {
        void onRangeChanged(int start, int end);
    }

    public static final int MIN_RANGE = 1000;

    public final Listener listener;
    public int duration;
    public int start;
    public int end;
    public final Paint paint = new Paint();
    private boolean movingStart;

    public RangeSelector(Context context, Listener listener) {
        super(context);
        this.listener = listener;
        setMinimumHeight((int) (56 * context.getResources().getDisplayMetrics().density));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (duration <= 0 || getWidth() == 0) {
            return false;
        }
        int time = (int) Math.max(0, Math.min(duration, (long) event.getX() * duration / getWidth()));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                movingStart = Math.abs(time - start) < Math.abs(time - end);
            case MotionEvent.ACTION_MOVE:
                if (movingStart) {
                    start = Math.max(Math.max(0, end - (int) Constants.maxDuration), Math.min(end - MIN_RANGE, time));
                } else {
                    end = Math.min(Math.min(duration, start + (int) Constants.maxDuration), Math.max(start + MIN_RANGE, time));
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                listener.onRangeChanged(start, end);
                return true;
            default:
                return true;
        }
    }

    /** x on the bar of a time. */
    public float x(int time) {
        return duration <= 0 ? 0 : (float) time * getWidth() / duration;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(0xFF424242);
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        paint.setColor(0xFFFFC107);
        canvas.drawRect(x(start), 0, x(end), getHeight(), paint);
    }
}
