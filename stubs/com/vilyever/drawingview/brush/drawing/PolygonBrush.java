// Stand-in for the drawing library's polygon brush: a pentagon in the drag's bounding box.
package com.vilyever.drawingview.brush.drawing;

import android.graphics.Path;
import android.graphics.RectF;

public class PolygonBrush extends ShapeBrush {
    public static PolygonBrush defaultBrush() {
        return new PolygonBrush();
    }

    @Override
    protected void addShape(Path path, float x0, float y0, float x1, float y1, RectF box) {
        float[] xy = new float[10];
        for (int i = 0; i < 5; i++) {
            double a = Math.toRadians(-90 + 72 * i);
            xy[2 * i] = box.centerX() + box.width() / 2 * (float) Math.cos(a);
            xy[2 * i + 1] = box.centerY() + box.height() / 2 * (float) Math.sin(a);
        }
        addPolygon(path, xy);
    }
}
