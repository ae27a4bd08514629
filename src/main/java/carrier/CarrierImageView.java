/*
 * Keeps the latest source bitmap in src for captures and sends each capture's pixels to the
 * receiver set through setImageDataReceiver.
 */
package carrier;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.nio.IntBuffer;

/** Carries the cartoon image: captures read the latest source at once; shown on the main thread. */
public class CarrierImageView extends ImageView implements ImageCarrier {
    /**
     * volatile because setImageSrc can write src off the UI thread while a capture reads it.
     */
    private volatile Bitmap src;
    private ImageDataReceiver receiver;

    public CarrierImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_XY);
    }

    public void setImageSrc(Bitmap bitmap, boolean recycleOld) {
        Bitmap old = src;
        src = bitmap;
        // The old bitmap is recycled only after the view has switched to the new one, so the view
        // never draws a recycled bitmap. Passing the same bitmap again skips the recycle.
        post(() -> {
            setImageBitmap(bitmap);
            if (recycleOld && old != null && old != bitmap) {
                old.recycle();
            }
        });
    }

    @Override
    public void setImageSrc(IntBuffer buffer, int w, int h) {
        // The buffer must have w*h ints left; for 512x512 that is 262144.
        int[] pixels = new int[w * h];
        buffer.get(pixels);
        setImageSrc(Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888), true);
    }

    @Override
    public void setImageDataReceiver(ImageDataReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void requestForCapturingImg(int w, int h) {
        // With no source set, nothing is sent and the receiver is not called.
        if (src != null) {
            int[] pixels = new int[w * h];
            Bitmap.createScaledBitmap(src, w, h, true).getPixels(pixels, 0, w, 0, 0, w, h);
            receiver.onImageData(IntBuffer.wrap(pixels));
        }
    }
}
