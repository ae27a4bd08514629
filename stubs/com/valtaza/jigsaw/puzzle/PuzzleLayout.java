// Stand-in for the jigsaw puzzle library's PuzzleLayout: splits a view into one polygon cell per piece.
package com.valtaza.jigsaw.puzzle;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

public abstract class PuzzleLayout {
    private final int theme;
    // one quadrilateral per piece in unit coordinates: x0, y0, ... x3, y3
    private final List<float[]> cells = new ArrayList<>();

    // slant: how far the lines between a band's pieces lean
    protected PuzzleLayout(int count, int theme, float slant) {
        this.theme = theme;
        String spec = PuzzleUtils.themes(count)[theme];
        int bands = spec.length() - 1;
        for (int b = 0; b < bands; b++) {
            int n = spec.charAt(b + 1) - '0';
            float t = (float) b / bands, u = (float) (b + 1) / bands;
            for (int i = 0; i < n; i++) {
                float l = (float) i / n, r = (float) (i + 1) / n;
                float dl = i == 0 ? 0 : slant, dr = i == n - 1 ? 0 : slant;
                cells.add(spec.charAt(0) == 'C' ? new float[]{t, l + dl, t, r + dr, u, r - dr, u, l - dl}
                    : new float[]{l + dl, t, r + dr, t, r - dr, u, l - dl, u});
            }
        }
    }

    public int getTheme() {
        return theme;
    }

    public int getAreaCount() {
        return cells.size();
    }

    public Path getCellPath(int i, float width, float height) {
        float[] p = cells.get(i);
        Path path = new Path();
        path.moveTo(p[0] * width, p[1] * height);
        for (int k = 2; k < 8; k += 2) path.lineTo(p[k] * width, p[k + 1] * height);
        path.close();
        return path;
    }

    /** Edges between cells, as x1, y1, x2, y2. */
    public List<float[]> getInnerLines(float width, float height) {
        List<float[]> lines = new ArrayList<>();
        for (float[] p : cells) {
            for (int k = 0; k < 8; k += 2) {
                int n = (k + 2) % 8;
                if ((p[k] != p[n] || p[k] % 1 != 0) && (p[k + 1] != p[n + 1] || p[k + 1] % 1 != 0)) {
                    lines.add(new float[]{p[k] * width, p[k + 1] * height, p[n] * width, p[n + 1] * height});
                }
            }
        }
        return lines;
    }
}
