// Stand-in for the drawing library's brush base: colour, size and eraser flag; a subclass turns touch points into a Path.
package com.vilyever.drawingview.brush.drawing;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import java.util.List;

public abstract class DrawingBrush {
    private int mColor = Color.BLACK;
    private float mSize = 15f;
    private boolean mIsEraser;

    public void setColor(int color) {
        mColor = color;
    }

    public void setSize(float size) {
        mSize = size;
    }

    public void setIsEraser(boolean isEraser) {
        mIsEraser = isEraser;
    }

    // A paint of the brush's current state; an eraser clears what it covers.
    public Paint newPaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(mSize);
        paint.setColor(mColor);
        if (mIsEraser) {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }
        return paint;
    }

    public abstract Path getPath(List<PointF> points);
}
