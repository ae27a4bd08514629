// Stand-in for the drawing library's ellipse brush: the oval in the drag's bounding box.
package com.vilyever.drawingview.brush.drawing;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

public class EllipseBrush extends ShapeBrush {
    public static EllipseBrush defaultBrush() {
        return new EllipseBrush();
    }

    @Override
    protected void addShape(Path path, PointF a, PointF b, RectF box) {
        path.addOval(box, Path.Direction.CW);
    }
}
