// Stand-in for the drawing library's line brush: from the drag's start to its end.
package com.vilyever.drawingview.brush.drawing;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

public class LineBrush extends ShapeBrush {
    public static LineBrush defaultBrush() {
        return new LineBrush();
    }

    @Override
    protected void addShape(Path path, PointF a, PointF b, RectF box) {
        path.moveTo(a.x, a.y);
        path.lineTo(b.x, b.y);
    }
}
