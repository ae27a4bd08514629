/*
 * Displays a bitmap after running it through a LineSizeFilter on a background executor. Setting
 * either the filter or the image calls refresh(). refresh() submits a job only when both are set.
 * The job filters the image, posts the result to setImageBitmap on the UI thread and also returns
 * it. The most recent job is kept in pending, so getBitmap() can block on it.
 */
package f9;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/** Shows the image through its LineSizeFilter, run on one background thread. */
public class LineImageView extends ImageView {
    /**
     * One thread serves every instance, so jobs from all views run one after another in submission
     * order, and the daemon flag keeps it from holding the JVM open.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r);
        thread.setDaemon(true);
        return thread;
    });

    private LineSizeFilter filter;
    private Bitmap image;
    private volatile Future<Bitmap> pending;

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
        Bitmap src = image;
        if (src != null && filter != null) {
            pending = EXECUTOR.submit(() -> {
                Bitmap out = filter.apply(src);
                post(() -> setImageBitmap(out));
                return out;
            });
        }
    }

    /** The latest refresh's image, waiting for it. */
    public Bitmap getBitmap() throws InterruptedException {
        try {
            // Blocks until the latest submitted job finishes; a job whose filter threw yields null
            // instead of an exception.
            return pending.get();
        } catch (ExecutionException e) {
            return null;
        }
    }
}
