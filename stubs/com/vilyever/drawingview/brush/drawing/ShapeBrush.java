// Stand-in for the drawing library's shape brush base: a shape from the drag's start to its end.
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
        addShape(path, a.x, a.y, b.x, b.y, new RectF(Math.min(a.x, b.x), Math.min(a.y, b.y),
                Math.max(a.x, b.x), Math.max(a.y, b.y)));
        return path;
    }

    /** Adds the shape for a drag from (x0, y0) to (x1, y1); box is their bounding box. */
    protected abstract void addShape(Path path, float x0, float y0, float x1, float y1, RectF box);

    /** A closed polygon through the given x, y pairs. */
    protected static void addPolygon(Path path, float... xy) {
        path.moveTo(xy[0], xy[1]);
        for (int i = 2; i < xy.length; i += 2) {
            path.lineTo(xy[i], xy[i + 1]);
        }
        path.close();
    }
}
