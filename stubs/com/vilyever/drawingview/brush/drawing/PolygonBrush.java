// Stand-in for the drawing library's polygon brush: a pentagon in the drag's bounding box.
package com.vilyever.drawingview.brush.drawing;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

public class PolygonBrush extends ShapeBrush {
    public static PolygonBrush defaultBrush() {
        return new PolygonBrush();
    }

    @Override
    protected void addShape(Path path, PointF a, PointF b, RectF box) {
        float[] xy = new float[10];
        for (int i = 0; i < 10; i += 2) {
            double t = Math.toRadians(-90 + 36 * i);
            xy[i] = box.centerX() + box.width() / 2 * (float) Math.cos(t);
            xy[i + 1] = box.centerY() + box.height() / 2 * (float) Math.sin(t);
        }
        addPolygon(path, xy);
    }
}
