// Stand-in for stark's FileP2pUtil: copies app-private images into the public Pictures folder.
package stark.common.basic.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class FileP2pUtil {

    private FileP2pUtil() {
    }

    /** Copies the file at path into public Pictures under the same name; returns the copy or null. */
    public static File copyPrivateImgToPublic(Context context, String path) {
        File src = new File(path);
        File dest = new File(publicDir(), src.getName());
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dest)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        scan(context, dest);
        return dest;
    }

    /** Writes bitmap as a JPG into public Pictures; returns its file Uri, or null when writing fails. */
    public static Uri saveBitmap2Jpg(Context context, Bitmap bitmap) throws InterruptedException {
        File dest = new File(publicDir(), System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(dest)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out)) {
                return null;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        scan(context, dest);
        return Uri.fromFile(dest);
    }

    private static File publicDir() {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        return dir;
    }

    private static void scan(Context context, File file) {
        MediaScannerConnection.scanFile(context, new String[]{file.getPath()}, null, null);
    }
}
