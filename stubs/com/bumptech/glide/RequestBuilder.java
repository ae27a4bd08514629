// Stand-in for Glide's RequestBuilder: decodes an http(s) url, content/file uri or file path with
// BitmapFactory, off the main thread for ImageViews.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestFutureTarget;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RequestBuilder<T> {
    private static final ExecutorService POOL = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "glide-load");
        t.setDaemon(true);
        return t;
    });
    // Model last asked for each view (main thread only), so a late older load does not overwrite it.
    private static final Map<ImageView, String> LATEST = new WeakHashMap<>();
    // Pictures from http(s) urls, by url (files may change under the same path).
    private static final LruCache<String, Bitmap> MEMORY = new LruCache<>(64);
    private final Context context;
    private String model;

    RequestBuilder(Context context) {
        this.context = context;
    }

    public RequestBuilder<T> load(String model) {
        this.model = model;
        return this;
    }

    public void into(ImageView view) {
        final String m = model;
        LATEST.put(view, m);
        Bitmap cached = isHttp(m) ? MEMORY.get(m) : null;
        if (cached != null) {
            view.setImageBitmap(cached);
            return;
        }
        Handler main = new Handler(Looper.getMainLooper());
        POOL.execute(() -> {
            try {
                Bitmap bitmap = decode(0, 0);
                if (isHttp(m)) {
                    MEMORY.put(m, bitmap);
                }
                main.post(() -> {
                    if (m.equals(LATEST.get(view))) {
                        view.setImageBitmap(bitmap);
                    }
                });
            } catch (Exception ignored) {
                // the view keeps what it shows, as with no error placeholder
            }
        });
    }

    /** Loads on the executor into target (a bitmap of the target's size); listener is the target here. */
    @SuppressWarnings("unchecked")
    public RequestFutureTarget<T> into(RequestFutureTarget<T> target, RequestFutureTarget<T> listener,
                                       RequestBuilder<?> options, Executor executor) {
        executor.execute(() -> {
            try {
                target.onResult((T) decode(target.width, target.height), null);
            } catch (Exception e) {
                target.onResult(null, e);
            }
        });
        return target;
    }

    private static boolean isHttp(String model) {
        return model != null && (model.startsWith("http://") || model.startsWith("https://"));
    }

    /** Decodes the model; scaled to width x height when both are positive. */
    private Bitmap decode(int width, int height) throws IOException {
        InputStream in = isHttp(model) ? new URL(model).openStream()
                : model.startsWith("content:") || model.startsWith("file:")
                ? context.getContentResolver().openInputStream(Uri.parse(model)) : new FileInputStream(model);
        try (InputStream stream = in) {
            Bitmap bitmap = BitmapFactory.decodeStream(stream);
            if (bitmap == null) {
                throw new IOException("cannot decode " + model);
            }
            return width > 0 && height > 0 ? Bitmap.createScaledBitmap(bitmap, width, height, true) : bitmap;
        }
    }
}
