// Stand-in for the EXIF reader library: hands on to android.media.ExifInterface.
package d1;

import android.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;

public class ExifReader extends ExifInterface {
    public ExifReader(InputStream stream) throws IOException {
        super(stream);
    }
}
