// Stand-in for the utility library's Uri-to-File helper: a file Uri's file, else a copy in the cache.
package y1;

import android.net.Uri;

import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class UriFileUtil {
    public static File getFile(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        try {
            File file = File.createTempFile("uri_", null, Utils.getApp().getCacheDir());
            try (InputStream in = Utils.getApp().getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
            }
            return file;
        } catch (Exception e) {
            return null;
        }
    }
}
