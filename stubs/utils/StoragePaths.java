// Stand-in for the utility library's storage paths: the app files folder.
package utils;

import com.blankj.utilcode.util.Utils;

public class StoragePaths {
    public static String getAppFilesPath() {
        return Utils.getApp().getFilesDir().getPath();
    }
}
