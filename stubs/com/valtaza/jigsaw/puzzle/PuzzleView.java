// Stand-in for the jigsaw puzzle library's PuzzleView: draws each piece centre-cropped into its cell, with lines.
package com.valtaza.jigsaw.puzzle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library's PuzzleView, this stub handles no touch input, so pieces cannot be dragged,
 * zoomed or swapped.
 */
public class PuzzleView extends View {
    private PuzzleLayout layout;
    private final List<Bitmap> pieces = new ArrayList<>();
    private final Paint linePaint = new Paint();
    private boolean needDrawLine;
    private boolean needDrawOuterLine;

    public PuzzleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
    }

    public void setPuzzleLayout(PuzzleLayout layout) {
        this.layout = layout;
        pieces.clear();
        invalidate();
    }

    public void addPieces(List<Bitmap> bitmaps) {
        pieces.addAll(bitmaps);
        invalidate();
    }

    public void setLineSize(int size) {
        linePaint.setStrokeWidth(size);
        invalidate();
    }

    public void setLineColor(int color) {
        linePaint.setColor(color);
        invalidate();
    }

    public void setNeedDrawOuterLine(boolean need) {
        needDrawOuterLine = need;
        invalidate();
    }

    public void setNeedDrawLine(boolean need) {
        needDrawLine = need;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight();
        for (int i = 0; i < pieces.size(); i++) {
            Bitmap bmp = pieces.get(i);
            Path path = layout.getCellPath(i, w, h);
            RectF cell = new RectF();
            path.computeBounds(cell, true);
            float s = Math.max(cell.width() / bmp.getWidth(), cell.height() / bmp.getHeight());
            cell.inset((cell.width() - bmp.getWidth() * s) / 2, (cell.height() - bmp.getHeight() * s) / 2);
            canvas.save();
            canvas.clipPath(path);
            canvas.drawBitmap(bmp, null, cell, null);
            canvas.restore();
        }
        if (needDrawLine) {
            for (float[] l : layout.getInnerLines(w, h)) canvas.drawLine(l[0], l[1], l[2], l[3], linePaint);
        }
        if (needDrawOuterLine) {
            float half = linePaint.getStrokeWidth() / 2;
            canvas.drawRect(half, half, w - half, h - half, linePaint);
        }
    }
}
