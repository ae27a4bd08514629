// Stand-in for the drawing library's pen: a freehand path through every touch point.
package com.vilyever.drawingview.brush.drawing;

import android.graphics.Path;
import android.graphics.PointF;

import java.util.List;

public class PenBrush extends DrawingBrush {
    public static PenBrush defaultBrush() {
        return new PenBrush();
    }

    @Override
    public Path getPath(List<PointF> points) {
        Path path = new Path();
        path.moveTo(points.get(0).x, points.get(0).y);
        for (PointF p : points) {
            path.lineTo(p.x, p.y);
        }
        return path;
    }
}
