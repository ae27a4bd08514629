// Stand-in for the downloader library: HTTP download into the public Pictures folder, the result on the
// main thread (no start or progress calls).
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
import java.net.URL;

public class Downloader {
    private String url;
    private String fileName;

    public interface ICallback {
        void onStart(int id);

        void onProgress(long current, long total, int progress);

        void onComplete(Uri uri);

        void onFail(FailCause cause);
    }

    public static Downloader newTask(Context context) {
        return new Downloader();
    }

    public Downloader url(String url) {
        this.url = url;
        return this;
    }

    public Downloader saveToPublic(boolean toPublic) {
        return this;
    }

    public Downloader fileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    public void start(ICallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            File file = new File(dir, fileName);
            dir.mkdirs();
            try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(file)) {
                in.transferTo(out);
                main.post(() -> callback.onComplete(Uri.fromFile(file)));
            } catch (IOException e) {
                file.delete();
                main.post(() -> callback.onFail(new FailCause()));
            }
        }).start();
    }
}
