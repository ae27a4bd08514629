// Stand-in for the drawing library's right-angled triangle brush: the right angle below the drag's start.
package com.vilyever.drawingview.brush.drawing;

import android.graphics.Path;
import android.graphics.RectF;

public class RightAngledTriangleBrush extends ShapeBrush {
    public static RightAngledTriangleBrush defaultBrush() {
        return new RightAngledTriangleBrush();
    }

    @Override
    protected void addShape(Path path, float x0, float y0, float x1, float y1, RectF box) {
        addPolygon(path, x0, y0, x0, y1, x1, y1);
    }
}
