// Stand-in for the app's image file filter: accepts png, jpg and jpeg files.
package utils;

import java.io.File;
import java.io.FileFilter;

public class FileFilterList implements FileFilter {

    @Override
    public boolean accept(File file) {
        return file.isFile() && file.getName().toLowerCase().matches(".*\\.(png|jpe?g)");
    }
}
