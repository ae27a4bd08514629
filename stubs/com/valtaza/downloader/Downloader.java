// Stand-in for the downloader library: HTTP download into the public Pictures folder, callbacks on the main thread.
package com.valtaza.downloader;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class Downloader {
    private static int nextId;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Context context;
    private String url;
    private boolean toPublic;
    private String fileName;

    public interface ICallback {
        void onStart(int id);

        void onProgress(long current, long total, int progress);

        void onComplete(Uri uri);

        void onFail(FailCause cause);
    }

    private Downloader(Context context) {
        this.context = context;
    }

    public static Downloader newTask(Context context) {
        return new Downloader(context);
    }

    public Downloader url(String url) {
        this.url = url;
        return this;
    }

    public Downloader saveToPublic(boolean toPublic) {
        this.toPublic = toPublic;
        return this;
    }

    public Downloader fileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    public void start(ICallback callback) {
        int id = ++nextId;
        main.post(() -> callback.onStart(id));
        new Thread(() -> {
            File dir = toPublic ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                    : context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            File file = new File(dir, fileName);
            HttpURLConnection conn = null;
            try {
                conn = (HttpURLConnection) new URL(url).openConnection();
                int code = conn.getResponseCode();
                if (code != HttpURLConnection.HTTP_OK) {
                    main.post(() -> callback.onFail(new FailCause(code, "HTTP " + code)));
                    return;
                }
                long total = conn.getContentLengthLong();
                dir.mkdirs();
                try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buf = new byte[8192];
                    long done = 0;
                    for (int n; (n = in.read(buf)) > 0; ) {
                        out.write(buf, 0, n);
                        done += n;
                        long d = done;
                        main.post(() -> callback.onProgress(d, total, total > 0 ? (int) (d * 100 / total) : 0));
                    }
                }
                main.post(() -> callback.onComplete(Uri.fromFile(file)));
            } catch (IOException | RuntimeException e) {
                file.delete();
                main.post(() -> callback.onFail(new FailCause(-1, String.valueOf(e.getMessage()))));
            } finally {
                if (conn != null) {
                    conn.disconnect();
                }
            }
        }).start();
    }
}
