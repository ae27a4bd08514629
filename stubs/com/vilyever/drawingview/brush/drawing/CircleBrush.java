// Stand-in for the drawing library's circle brush: centred on the drag's start, through its end.
package com.vilyever.drawingview.brush.drawing;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

public class CircleBrush extends ShapeBrush {
    public static CircleBrush defaultBrush() {
        return new CircleBrush();
    }

    @Override
    protected void addShape(Path path, PointF a, PointF b, RectF box) {
        path.addCircle(a.x, a.y, (float) Math.hypot(b.x - a.x, b.y - a.y), Path.Direction.CW);
    }
}
