// Stand-in for the jigsaw puzzle library's PuzzleView: draws each piece centre-cropped into its cell, with lines.
package com.valtaza.jigsaw.puzzle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class PuzzleView extends View {
    private PuzzleLayout layout;
    private final List<Bitmap> pieces = new ArrayList<>();
    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint linePaint = new Paint();
    private boolean needDrawLine;
    private boolean needDrawOuterLine;

    public PuzzleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setColor(Color.WHITE);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.SQUARE);
    }

    /** A new layout starts without pieces. */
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

    public void setNeedDrawLine(boolean need) {
        needDrawLine = need;
        invalidate();
    }

    public void setNeedDrawOuterLine(boolean need) {
        needDrawOuterLine = need;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (layout == null) return;
        float w = getWidth(), h = getHeight();
        for (int i = 0; i < Math.min(layout.getAreaCount(), pieces.size()); i++) {
            Bitmap bmp = pieces.get(i);
            if (bmp == null) continue;
            RectF cell = layout.getCell(i, w, h);
            float scale = Math.max(cell.width() / bmp.getWidth(), cell.height() / bmp.getHeight());
            Matrix m = new Matrix();
            m.setScale(scale, scale);
            m.postTranslate(cell.centerX() - bmp.getWidth() * scale / 2, cell.centerY() - bmp.getHeight() * scale / 2);
            canvas.save();
            canvas.clipPath(layout.getCellPath(i, w, h));
            canvas.drawBitmap(bmp, m, bitmapPaint);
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
