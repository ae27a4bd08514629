package carrier;

import java.nio.IntBuffer;

public interface ImageCarrier {
    void setImageSrc(IntBuffer buffer, int w, int h);

    void setImageDataReceiver(ImageDataReceiver receiver);

    /** Hands the current image, scaled to w x h, to the receiver as ARGB pixels. */
    void requestForCapturingImg(int w, int h);
}
