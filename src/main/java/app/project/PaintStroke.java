/*
 * Holds one freehand stroke: its Path, the Paint that draws it and the last point. The first
 * constructor sets the given paint in place to an antialiased, round, stroke-only style.
 */
package app.project;

import android.graphics.Paint;
import android.graphics.Path;

public class PaintStroke {
    public Path path;
    public Paint paint;
    public float lastX, lastY;

    public PaintStroke(float startX, float startY, Paint paint) {
        path = new Path();
        this.paint = paint;
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStyle(Paint.Style.STROKE);

        path.moveTo(startX, startY);
        // A lone moveTo leaves the path empty; the zero-length line lets a single tap draw a round
        // dot.
        path.lineTo(startX, startY);

        lastX = startX;
        lastY = startY;
    }

    public PaintStroke(Paint paint, Path path) {
        this.paint = paint;
        this.path = path;
    }
}
