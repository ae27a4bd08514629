// Stand-in for the file-utility wrapper the app calls: file look-up, listing with a filter, deletion.
package utils;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class FileUtilsWrapper {

    public static File getFileByPath(String path) {
        return new File(path);
    }

    // Matching files of dir (never recursive here) sorted by name, so oldest first for the saved
    // timestamp names; empty when dir is missing.
    public static List<File> listFilesWithFilter(File dir, FileFilter filter, boolean recursive) {
        File[] files = dir.listFiles(filter);
        if (files == null) {
            return new ArrayList<>();
        }
        Arrays.sort(files);
        return Arrays.asList(files);
    }

    public static boolean deleteFile(String path) {
        File file = new File(path);
        return !file.exists() || file.delete();
    }
}
