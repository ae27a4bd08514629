package f9;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Shows an image through a LineSizeFilter. The filter runs on one background thread; the latest
 * result is shown on the main thread.
 */
public class LineImageView extends ImageView {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "line-filter");
        thread.setDaemon(true);
        return thread;
    });

    private LineSizeFilter filter;
    private Bitmap image;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile Future<Bitmap> pending;
    private int runs;

    public LineImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFilter(LineSizeFilter filter) {
        this.filter = filter;
        refresh();
    }

    public LineSizeFilter getFilter() {
        return filter;
    }

    public void setImage(Bitmap image) {
        this.image = image;
        refresh();
    }

    public void refresh() {
        final Bitmap src = image;
        final LineSizeFilter f = filter;
        if (src == null || f == null) {
            return;
        }
        final int run = ++runs;
        pending = EXECUTOR.submit(() -> {
            final Bitmap out = f.apply(src);
            mainHandler.post(() -> {
                if (run == runs) {
                    setImageBitmap(out);
                }
            });
            return out;
        });
    }

    /** The filtered image of the latest refresh, waiting for it if it is still running. */
    public Bitmap getBitmap() throws InterruptedException {
        Future<Bitmap> f = pending;
        try {
            return f == null ? null : f.get();
        } catch (ExecutionException e) {
            return null;
        }
    }
}
