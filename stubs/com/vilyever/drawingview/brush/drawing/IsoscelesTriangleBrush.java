// Stand-in for the drawing library's isosceles triangle brush: apex at the top middle of the drag's bounding box.
package com.vilyever.drawingview.brush.drawing;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

public class IsoscelesTriangleBrush extends ShapeBrush {
    public static IsoscelesTriangleBrush defaultBrush() {
        return new IsoscelesTriangleBrush();
    }

    @Override
    protected void addShape(Path path, PointF a, PointF b, RectF box) {
        addPolygon(path, box.centerX(), box.top, box.left, box.bottom, box.right, box.bottom);
    }
}
