// Stand-in for TensorFlow Lite's TensorImage: an RGB image held as a [.., height, width, 3] tensor.
package org.tensorflow.lite.support.image;

import android.graphics.Bitmap;

import org.tensorflow.lite.DataType;
import org.tensorflow.lite.support.tensorbuffer.TensorBuffer;

public class TensorImage {
    private final DataType dataType;
    private TensorBuffer tensorBuffer;

    public TensorImage() {
        this(DataType.UINT8);
    }

    public TensorImage(DataType dataType) {
        this.dataType = dataType;
    }

    /**
     * This stub reads a bitmap of any config, unlike TensorFlow Lite, which accepts only ARGB_8888
     * bitmaps.
     */
    public void load(Bitmap bitmap) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        float[] rgb = new float[w * h * 3];
        for (int i = 0; i < rgb.length; i++) {
            rgb[i] = pixels[i / 3] >> (16 - i % 3 * 8) & 0xff;
        }
        tensorBuffer = TensorBuffer.createFixedSize(new int[]{h, w, 3}, dataType);
        tensorBuffer.loadArray(rgb);
    }

    /**
     * This stub ignores colorSpaceType, which TensorFlow Lite uses to check the buffer's shape.
     */
    public void load(TensorBuffer buffer, ColorSpaceType colorSpaceType) {
        tensorBuffer = buffer;
    }

    public TensorBuffer getTensorBuffer() {
        return tensorBuffer;
    }

    public int getWidth() {
        return tensorBuffer.getShape()[tensorBuffer.getShape().length - 2];
    }

    public int getHeight() {
        return tensorBuffer.getShape()[tensorBuffer.getShape().length - 3];
    }
}
