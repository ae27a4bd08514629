// Stand-in for stark's IntentUtil: shares an image file through the system chooser.
package stark.common.basic.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

public final class IntentUtil {

    public static void shareImage(Context context, String title, String path) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("image/*")
                .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
        context.startActivity(Intent.createChooser(send, title));
    }
}
