// Stand-in for Glide's RequestBuilder: decodes an http(s) url, content uri or file path with BitmapFactory.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestFutureTarget;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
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
    private final Context context;
    private final boolean asBitmap;
    private String model;

    RequestBuilder(Context context, boolean asBitmap) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.asBitmap = asBitmap;
    }

    public RequestBuilder<T> load(String model) {
        this.model = model;
        return this;
    }

    public void into(ImageView view) {
        final String m = model;
        LATEST.put(view, m);
        Handler main = new Handler(Looper.getMainLooper());
        POOL.execute(() -> {
            Bitmap bitmap;
            try {
                bitmap = decode(0, 0);
            } catch (IOException e) {
                return;
            }
            main.post(() -> {
                if (m != null && m.equals(LATEST.get(view))) {
                    view.setImageBitmap(bitmap);
                }
            });
        });
    }

    @SuppressWarnings("unchecked")
    public RequestFutureTarget<T> into(RequestFutureTarget<T> target, RequestFutureTarget<T> listener,
                                       RequestBuilder<?> options, Executor executor) {
        executor.execute(() -> {
            try {
                Bitmap bitmap = decode(target.width, target.height);
                target.onResult((T) (asBitmap ? bitmap : new BitmapDrawable(context.getResources(), bitmap)), null);
            } catch (IOException e) {
                target.onResult(null, e);
            }
        });
        return target;
    }

    /** Decodes the model; scaled to width x height when both are positive. */
    private Bitmap decode(int width, int height) throws IOException {
        if (model == null) {
            throw new IOException("no model");
        }
        HttpURLConnection conn = null;
        InputStream in;
        if (model.startsWith("http://") || model.startsWith("https://")) {
            conn = (HttpURLConnection) new URL(model).openConnection();
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            in = conn.getInputStream();
        } else if (model.startsWith("content:") || model.startsWith("file:")) {
            in = context.getContentResolver().openInputStream(Uri.parse(model));
        } else {
            in = new FileInputStream(model);
        }
        try (InputStream stream = in) {
            Bitmap bitmap = BitmapFactory.decodeStream(stream);
            if (bitmap == null) {
                throw new IOException("cannot decode " + model);
            }
            return width > 0 && height > 0 ? Bitmap.createScaledBitmap(bitmap, width, height, true) : bitmap;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
