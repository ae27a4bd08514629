// Stand-in for the drawing library's circle brush: centred on the drag's start, through its end.
package com.vilyever.drawingview.brush.drawing;

import android.graphics.Path;
import android.graphics.RectF;

public class CircleBrush extends ShapeBrush {
    public static CircleBrush defaultBrush() {
        return new CircleBrush();
    }

    @Override
    protected void addShape(Path path, float x0, float y0, float x1, float y1, RectF box) {
        path.addCircle(x0, y0, (float) Math.hypot(x1 - x0, y1 - y0), Path.Direction.CW);
    }
}
