// Stand-in for the drawing library's rounded rectangle brush: the drag's bounding box with rounded corners.
package com.vilyever.drawingview.brush.drawing;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

public class RoundedRectangleBrush extends ShapeBrush {
    public static RoundedRectangleBrush defaultBrush() {
        return new RoundedRectangleBrush();
    }

    @Override
    protected void addShape(Path path, PointF a, PointF b, RectF box) {
        float r = Math.min(box.width(), box.height()) / 4;
        path.addRoundRect(box, r, r, Path.Direction.CW);
    }
}
