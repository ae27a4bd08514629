/*
 * Works on flat int arrays indexed y * w + x. Grey values feed a gradient pass, whose output is
 * thickened and then inverted into opaque grey pixels. lineSize is read once at the start of
 * apply(), so a setLineSize call from another thread during a run takes effect on the next call.
 */
package f9;

import android.graphics.Bitmap;
import android.graphics.Color;

/** Line drawing on the CPU: Sobel edges of the grey image, widened by a max over +-lineSize pixels; dark lines on white. */
public class LineSizeFilter {
    private volatile float lineSize = 2f;

    public void setLineSize(float lineSize) {
        this.lineSize = lineSize;
    }

    public Bitmap apply(Bitmap src) {
        int w = src.getWidth(), h = src.getHeight(), r = Math.round(lineSize);
        int[] px = new int[w * h], edge = new int[w * h];
        src.getPixels(px, 0, w, 0, 0, w, h);
        for (int i = 0; i < px.length; i++) {
            // Integer luma with weights summing to 1000, so white maps to 255 and black to 0.
            px[i] = (Color.red(px[i]) * 299 + Color.green(px[i]) * 587 + Color.blue(px[i]) * 114) / 1000;
        }
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int gx = 0, gy = 0;
                for (int k = -1; k <= 1; k++) {
                    // Kernel rows weigh 1, 2, 1: a vertical step from 0 to 255 gives gx = 4 * 255
                    // = 1020 and gy = 0, so the edge value is 510, clamped to 255.
                    gx += (2 - Math.abs(k)) * (at(px, w, h, x + 1, y + k) - at(px, w, h, x - 1, y + k));
                    gy += (2 - Math.abs(k)) * (at(px, w, h, x + k, y + 1) - at(px, w, h, x + k, y - 1));
                }
                edge[y * w + x] = Math.min(255, (Math.abs(gx) + Math.abs(gy)) / 2);
            }
        }
        // A horizontal then a vertical max gives the max over a (2r+1)-pixel square: lineSize 2
        // gives r = 2 and a 5 by 5 square, while r = 0 leaves edges unchanged.
        edge = widen(widen(edge, w, h, r, 1, 0), w, h, r, 0, 1);
        for (int i = 0; i < px.length; i++) {
            px[i] = Color.rgb(255 - edge[i], 255 - edge[i], 255 - edge[i]);
        }
        return Bitmap.createBitmap(px, w, h, Bitmap.Config.ARGB_8888);
    }

    // Max over +-r pixels along (sx, sy).
    private static int[] widen(int[] in, int w, int h, int r, int sx, int sy) {
        int[] out = new int[in.length];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                for (int k = -r; k <= r; k++) {
                    out[y * w + x] = Math.max(out[y * w + x], at(in, w, h, x + k * sx, y + k * sy));
                }
            }
        }
        return out;
    }

    // a[y][x] with x and y clamped to the image
    private static int at(int[] a, int w, int h, int x, int y) {
        // Clamping makes reads past the border see the nearest border pixel, so the gradient needs
        // no special case at the image edges.
        return a[Math.min(Math.max(y, 0), h - 1) * w + Math.min(Math.max(x, 0), w - 1)];
    }
}
