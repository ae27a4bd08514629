// Stand-in for the utility library's Uri-to-File helper: a file Uri's file, else a copy in the cache.
package y1;

import android.net.Uri;

import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class UriFileUtil {
    public static File getFile(Uri uri) {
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
