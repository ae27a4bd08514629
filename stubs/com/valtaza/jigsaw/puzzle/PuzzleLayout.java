// Stand-in for the jigsaw puzzle library's PuzzleLayout: splits a view into one polygon cell per piece.
package com.valtaza.jigsaw.puzzle;

import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public abstract class PuzzleLayout {
    /** One polygon per piece, in unit coordinates: x0, y0, x1, y1, ... clockwise. */
    final List<float[]> cells = new ArrayList<>();

    /**
     * spec: 'R' (rows from top to bottom) or 'C' (columns from left to right), then one digit per
     * band giving its number of pieces, e.g. "R13" = one piece on top, three below. slant tilts
     * every dividing line by that fraction of the side (0 = straight).
     */
    protected PuzzleLayout(String spec, float slant) {
        boolean columns = spec.charAt(0) == 'C';
        int bands = spec.length() - 1;
        for (int b = 0; b < bands; b++) {
            int n = spec.charAt(b + 1) - '0';
            float t = (float) b / bands, u = (float) (b + 1) / bands;
            // band edges as lines y = a + k*x (the outer ones are flat)
            float[] top = edge(b == 0 ? 0 : t, b == 0 ? 0 : slant * sign(b));
            float[] bottom = edge(b == bands - 1 ? 1 : u, b == bands - 1 ? 0 : slant * sign(b + 1));
            for (int i = 0; i < n; i++) {
                // piece edges as lines x = c + e*y, tilted within the band
                float[] left = side(i == 0 ? 0 : (float) i / n, i == 0 ? 0 : slant * sign(i + b), t, u);
                float[] right = side(i == n - 1 ? 1 : (float) (i + 1) / n, i == n - 1 ? 0 : slant * sign(i + 1 + b), t, u);
                float[] p = new float[8];
                corner(p, 0, left, top);
                corner(p, 2, right, top);
                corner(p, 4, right, bottom);
                corner(p, 6, left, bottom);
                if (columns) {
                    for (int k = 0; k < 8; k += 2) {
                        float x = p[k];
                        p[k] = p[k + 1];
                        p[k + 1] = x;
                    }
                }
                cells.add(p);
            }
        }
    }

    private static float sign(int i) {
        return i % 2 == 0 ? 1 : -1;
    }

    private static float[] edge(float y, float d) {
        return new float[]{y + d, -2 * d};
    }

    private static float[] side(float x, float d, float t, float u) {
        float e = -2 * d / (u - t);
        return new float[]{x + d - e * t, e};
    }

    private static void corner(float[] p, int at, float[] side, float[] edge) {
        float x = (side[0] + side[1] * edge[0]) / (1 - side[1] * edge[1]);
        p[at] = x;
        p[at + 1] = edge[0] + edge[1] * x;
    }

    public int getAreaCount() {
        return cells.size();
    }

    public Path getCellPath(int i, float width, float height) {
        float[] p = cells.get(i);
        Path path = new Path();
        path.moveTo(p[0] * width, p[1] * height);
        for (int k = 2; k < p.length; k += 2) path.lineTo(p[k] * width, p[k + 1] * height);
        path.close();
        return path;
    }

    /** The bounding box of cell i inside a width x height view. */
    public RectF getCell(int i, float width, float height) {
        float[] p = cells.get(i);
        RectF r = new RectF(p[0], p[1], p[0], p[1]);
        for (int k = 2; k < p.length; k += 2) r.union(p[k], p[k + 1]);
        return new RectF(r.left * width, r.top * height, r.right * width, r.bottom * height);
    }

    /** Edges between cells (those not on the outer border) as x1, y1, x2, y2 in the view. */
    public List<float[]> getInnerLines(float width, float height) {
        List<float[]> lines = new ArrayList<>();
        for (float[] p : cells) {
            for (int k = 0; k < p.length; k += 2) {
                int n = (k + 2) % p.length;
                boolean outer = (p[k] == p[n] && (p[k] == 0 || p[k] == 1))
                    || (p[k + 1] == p[n + 1] && (p[k + 1] == 0 || p[k + 1] == 1));
                if (!outer) lines.add(new float[]{p[k] * width, p[k + 1] * height, p[n] * width, p[n + 1] * height});
            }
        }
        return lines;
    }
}
