// Stand-in for the utility library's Uri-to-File helper: a file Uri's file, else a copy in the cache.
package com.blankj.utilcode.util;

import android.net.Uri;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class UriUtils {
    public static File uri2File(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        try (InputStream in = Utils.getApp().getContentResolver().openInputStream(uri)) {
            File file = File.createTempFile("uri_", null, Utils.getApp().getCacheDir());
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return file;
        } catch (Exception e) {
            return null;
        }
    }
}
