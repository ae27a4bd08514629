// Stand-in for the drawing library's rectangle brush: the drag's bounding box.
package com.vilyever.drawingview.brush.drawing;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

public class RectangleBrush extends ShapeBrush {
    public static RectangleBrush defaultBrush() {
        return new RectangleBrush();
    }

    @Override
    protected void addShape(Path path, PointF a, PointF b, RectF box) {
        path.addRect(box, Path.Direction.CW);
    }
}
