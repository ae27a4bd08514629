package f9;

import android.graphics.Bitmap;

/**
 * Line drawing on the CPU: grey levels, Sobel edges, then the edges widened by a max filter whose
 * radius is the line size (0 keeps one-pixel lines). Dark lines on white.
 */
public class LineSizeFilter {
    private volatile float lineSize = 2f;

    public void setLineSize(float lineSize) {
        this.lineSize = lineSize;
    }

    public Bitmap apply(Bitmap src) {
        int w = src.getWidth();
        int h = src.getHeight();
        int[] px = new int[w * h];
        src.getPixels(px, 0, w, 0, 0, w, h);
        int[] grey = new int[w * h];
        for (int i = 0; i < px.length; i++) {
            int c = px[i];
            grey[i] = (((c >> 16) & 0xFF) * 299 + ((c >> 8) & 0xFF) * 587 + (c & 0xFF) * 114) / 1000;
        }
        int[] edge = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int x0 = Math.max(x - 1, 0), x1 = Math.min(x + 1, w - 1);
                int y0 = Math.max(y - 1, 0), y1 = Math.min(y + 1, h - 1);
                int gx = grey[y0 * w + x1] + 2 * grey[y * w + x1] + grey[y1 * w + x1]
                        - grey[y0 * w + x0] - 2 * grey[y * w + x0] - grey[y1 * w + x0];
                int gy = grey[y1 * w + x0] + 2 * grey[y1 * w + x] + grey[y1 * w + x1]
                        - grey[y0 * w + x0] - 2 * grey[y0 * w + x] - grey[y0 * w + x1];
                edge[y * w + x] = Math.min(255, (Math.abs(gx) + Math.abs(gy)) / 2);
            }
        }
        int r = Math.round(lineSize);
        if (r > 0) {
            edge = widen(edge, w, h, r, 1, w);
            edge = widen(edge, h, w, r, w, 1);
        }
        for (int i = 0; i < px.length; i++) {
            int v = 255 - edge[i];
            px[i] = 0xFF000000 | (v << 16) | (v << 8) | v;
        }
        return Bitmap.createBitmap(px, w, h, Bitmap.Config.ARGB_8888);
    }

    // Max over +-r along one axis: len items per line (step apart), lines lines (stride apart).
    private static int[] widen(int[] in, int len, int lines, int r, int step, int stride) {
        int[] out = new int[in.length];
        for (int l = 0; l < lines; l++) {
            int base = l * stride;
            for (int i = 0; i < len; i++) {
                int max = 0;
                for (int k = Math.max(0, i - r), end = Math.min(len - 1, i + r); k <= end; k++) {
                    max = Math.max(max, in[base + k * step]);
                }
                out[base + i * step] = max;
            }
        }
        return out;
    }
}
