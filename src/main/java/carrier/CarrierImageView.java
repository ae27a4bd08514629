package carrier;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.nio.IntBuffer;

/**
 * ImageView that carries the cartoon image: captures read the latest source at once, the view
 * shows it on the main thread.
 */
public class CarrierImageView extends ImageView implements ImageCarrier {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile Bitmap src;
    private volatile ImageDataReceiver receiver;

    public CarrierImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_XY);
    }

    /** recycleOld frees the image shown before, for callers that hand in a fresh copy each time. */
    public void setImageSrc(final Bitmap bitmap, boolean recycleOld) {
        final Bitmap old = src;
        src = bitmap;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                setImageBitmap(bitmap);
                if (recycleOld && old != null && old != bitmap && !old.isRecycled()) {
                    old.recycle();
                }
            }
        });
    }

    @Override
    public void setImageSrc(IntBuffer buffer, int w, int h) {
        int[] pixels = new int[w * h];
        buffer.rewind();
        buffer.get(pixels);
        setImageSrc(Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888), true);
    }

    @Override
    public void setImageDataReceiver(ImageDataReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void requestForCapturingImg(int w, int h) {
        Bitmap bitmap = src;
        ImageDataReceiver target = receiver;
        if (bitmap == null || bitmap.isRecycled() || target == null) {
            return;
        }
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, w, h, true);
        int[] pixels = new int[w * h];
        scaled.getPixels(pixels, 0, w, 0, 0, w, h);
        if (scaled != bitmap) {
            scaled.recycle();
        }
        target.onImageData(IntBuffer.wrap(pixels));
    }
}
