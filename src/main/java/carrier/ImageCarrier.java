package carrier;

import java.nio.IntBuffer;

/**
 * A view that holds the image the cartoon controllers read from and write to.
 */
public interface ImageCarrier {
    /** Shows w x h ARGB pixels; may be called from any thread. */
    void setImageSrc(IntBuffer buffer, int w, int h);

    void setImageDataReceiver(ImageDataReceiver receiver);

    /** Hands the current image, scaled to w x h, to the receiver as ARGB pixels. */
    void requestForCapturingImg(int w, int h);
}
