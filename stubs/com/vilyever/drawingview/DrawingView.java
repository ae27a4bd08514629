// Stand-in for the drawing library's DrawingView: touch strokes with the current brush on an offscreen bitmap, undo/redo.
package com.vilyever.drawingview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.vilyever.drawingview.brush.drawing.DrawingBrush;
import com.vilyever.drawingview.brush.drawing.PenBrush;

import java.util.ArrayList;
import java.util.List;

public class DrawingView extends View {
    private final List<Stroke> mDone = new ArrayList<>();
    private final List<Stroke> mUndone = new ArrayList<>();
    private Stroke mCurrent;
    private DrawingBrush mBrush = PenBrush.defaultBrush();
    private UndoRedoStateDelegate mDelegate;
    private Bitmap mLayer;

    public DrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBrush(DrawingBrush brush) {
        mBrush = brush;
    }

    public void setUndoRedoStateDelegate(UndoRedoStateDelegate delegate) {
        mDelegate = delegate;
    }

    public void undo() {
        move(mDone, mUndone);
    }

    public void redo() {
        move(mUndone, mDone);
    }

    private void move(List<Stroke> from, List<Stroke> to) {
        if (!from.isEmpty()) {
            to.add(from.remove(from.size() - 1));
            changed();
        }
    }

    private void changed() {
        redraw();
        if (mDelegate != null) {
            mDelegate.onUndoRedoStateChange(this, !mDone.isEmpty(), !mUndone.isEmpty());
        }
    }

    private void redraw() {
        if (mLayer == null) {
            return;
        }
        mLayer.eraseColor(Color.TRANSPARENT);
        Canvas canvas = new Canvas(mLayer);
        for (Stroke stroke : mDone) {
            stroke.draw(canvas);
        }
        if (mCurrent != null) {
            mCurrent.draw(canvas);
        }
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        mLayer = w > 0 && h > 0 ? Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888) : null;
        redraw();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mLayer != null) {
            canvas.drawBitmap(mLayer, 0, 0, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            mCurrent = new Stroke(mBrush);
        }
        if (mCurrent == null) {
            return true;
        }
        mCurrent.points.add(new PointF(event.getX(), event.getY()));
        if (action == MotionEvent.ACTION_UP) {
            // a finished stroke is one undoable step; it drops what was undone
            mDone.add(mCurrent);
            mUndone.clear();
            mCurrent = null;
            changed();
        } else {
            if (action == MotionEvent.ACTION_CANCEL) {
                mCurrent = null;
            }
            redraw();
        }
        return true;
    }

    // One stroke: the brush's shape through its points, with the paint the brush had at the start.
    private static class Stroke {
        final DrawingBrush brush;
        final Paint paint;
        final List<PointF> points = new ArrayList<>();

        Stroke(DrawingBrush brush) {
            this.brush = brush;
            this.paint = brush.newPaint();
        }

        void draw(Canvas canvas) {
            canvas.drawPath(brush.getPath(points), paint);
        }
    }

    public interface UndoRedoStateDelegate {
        void onUndoRedoStateChange(DrawingView drawingView, boolean canUndo, boolean canRedo);
    }
}
