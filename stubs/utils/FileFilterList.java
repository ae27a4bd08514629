// Stand-in for the app's image file filter: accepts png, jpg and jpeg files.
package utils;

import java.io.File;
import java.io.FileFilter;
import java.util.Locale;

public class FileFilterList implements FileFilter {

    @Override
    public boolean accept(File file) {
        String name = file.getName().toLowerCase(Locale.ROOT);
        return file.isFile() && (name.endsWith(".png") || name.endsWith(".jpg") || name.endsWith(".jpeg"));
    }
}
