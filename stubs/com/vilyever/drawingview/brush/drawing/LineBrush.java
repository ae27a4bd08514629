// Stand-in for the drawing library's line brush: a straight line from the drag's start to its end.
package com.vilyever.drawingview.brush.drawing;

import android.graphics.Path;
import android.graphics.RectF;

public class LineBrush extends ShapeBrush {
    public static LineBrush defaultBrush() {
        return new LineBrush();
    }

    @Override
    protected void addShape(Path path, float x0, float y0, float x1, float y1, RectF box) {
        path.moveTo(x0, y0);
        path.lineTo(x1, y1);
    }
}
