// Stand-in for the drawing library's right-angled triangle brush: the right angle below the drag's start.
package com.vilyever.drawingview.brush.drawing;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

public class RightAngledTriangleBrush extends ShapeBrush {
    public static RightAngledTriangleBrush defaultBrush() {
        return new RightAngledTriangleBrush();
    }

    @Override
    protected void addShape(Path path, PointF a, PointF b, RectF box) {
        addPolygon(path, a.x, a.y, a.x, b.y, b.x, b.y);
    }
}
