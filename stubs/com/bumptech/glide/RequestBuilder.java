// Stand-in for Glide's RequestBuilder: decodes an http(s) url or a file path with BitmapFactory,
// off the main thread for ImageViews.
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.request.FutureTarget;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

@SuppressWarnings("unchecked")
public class RequestBuilder<T> {
    private String model;

    public RequestBuilder<Bitmap> asBitmap() {
        return (RequestBuilder<Bitmap>) this;
    }

    public RequestBuilder<T> load(String model) {
        this.model = model;
        return this;
    }

    public void into(ImageView view) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                Bitmap bitmap = decode(0, 0);
                main.post(() -> view.setImageBitmap(bitmap));
            } catch (Exception ignored) {
                // the view keeps what it shows, as with no error placeholder
            }
        }).start();
    }

    // loads on the calling thread; the future is done when this returns
    public FutureTarget<T> submit(int width, int height) {
        FutureTarget<T> target = new FutureTarget<>();
        try {
            target.complete((T) decode(width, height));
        } catch (Exception e) {
            target.completeExceptionally(e);
        }
        return target;
    }

    private Bitmap decode(int width, int height) throws IOException {
        try (InputStream in = model.startsWith("http") ? new URL(model).openStream() : new FileInputStream(model)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                throw new IOException("cannot decode " + model);
            }
            if (width <= 0) {
                return bitmap;
            }
            // one scale for both sides, so the picture keeps its proportions and covers the asked size
            float scale = Math.max((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
            return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                    Math.round(bitmap.getHeight() * scale), true);
        }
    }
}
