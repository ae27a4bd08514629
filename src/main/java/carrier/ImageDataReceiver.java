/*
 * Receives a captured image as an IntBuffer of ARGB pixel ints.
 */
package carrier;

import java.nio.IntBuffer;

public interface ImageDataReceiver {
    void onImageData(IntBuffer buffer);
}
