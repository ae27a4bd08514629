// Stand-in for the drawing library's shape brush base: a shape from the drag's start a to its end b.
package com.vilyever.drawingview.brush.drawing;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.List;

public abstract class ShapeBrush extends DrawingBrush {
    @Override
    public Path getPath(List<PointF> points) {
        PointF a = points.get(0);
        PointF b = points.get(points.size() - 1);
        Path path = new Path();
        addShape(path, a, b, new RectF(Math.min(a.x, b.x), Math.min(a.y, b.y), Math.max(a.x, b.x), Math.max(a.y, b.y)));
        return path;
    }

    // box is the bounding box of a and b
    protected abstract void addShape(Path path, PointF a, PointF b, RectF box);

    protected static void addPolygon(Path path, float... xy) {
        path.moveTo(xy[0], xy[1]);
        for (int i = 2; i < xy.length; i += 2) {
            path.lineTo(xy[i], xy[i + 1]);
        }
        path.close();
    }
}
