// Stand-in for the app maker's SDK: a new file path under a folder of the app files folder.
package stark.common.basic.utils;

import java.io.File;

import utils.StoragePaths;

public class FileUtil {
    public static String generateFilePath(String dir, String ext) {
        File folder = new File(StoragePaths.getAppFilesPath() + dir);
        folder.mkdirs();
        return new File(folder, System.currentTimeMillis() + ext).getPath();
    }
}
