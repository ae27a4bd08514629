// Stand-in for the file-utility wrapper the app calls: file look-up, listing with a filter, deletion.
package utils;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class FileUtilsWrapper {

    private FileUtilsWrapper() {
    }

    public static File getFileByPath(String path) {
        return path == null ? null : new File(path);
    }

    /** Matching files sorted by name (saved names are timestamps, so oldest first); empty when dir is missing. */
    public static List<File> listFilesWithFilter(File dir, FileFilter filter, boolean recursive) {
        List<File> list = new ArrayList<>();
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return list;
        }
        Arrays.sort(files);
        for (File file : files) {
            if (filter.accept(file)) {
                list.add(file);
            }
            if (recursive && file.isDirectory()) {
                list.addAll(listFilesWithFilter(file, filter, true));
            }
        }
        return list;
    }

    public static boolean deleteFile(String path) {
        File file = getFileByPath(path);
        return file != null && (!file.exists() || file.delete());
    }
}
