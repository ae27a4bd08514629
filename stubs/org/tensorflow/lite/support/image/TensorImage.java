// Stand-in for the TensorFlow Lite support library's TensorImage: an RGB image held as a [.., height, width, 3] tensor.
package org.tensorflow.lite.support.image;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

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

    public DataType getDataType() {
        return dataType;
    }

    public void load(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        float[] rgb = new float[w * h * 3];
        for (int i = 0; i < pixels.length; i++) {
            rgb[i * 3] = (pixels[i] >> 16) & 0xff;
            rgb[i * 3 + 1] = (pixels[i] >> 8) & 0xff;
            rgb[i * 3 + 2] = pixels[i] & 0xff;
        }
        tensorBuffer = TensorBuffer.createFixedSize(new int[]{h, w, 3}, dataType);
        tensorBuffer.loadArray(rgb);
    }

    public void load(TensorBuffer buffer, ColorSpaceType colorSpaceType) {
        tensorBuffer = buffer;
    }

    /** The pixels in this image's data type (converted when they were loaded in another). */
    public TensorBuffer getTensorBuffer() {
        if (tensorBuffer.getDataType() == dataType) {
            return tensorBuffer;
        }
        TensorBuffer converted = TensorBuffer.createFixedSize(tensorBuffer.getShape(), dataType);
        converted.loadArray(tensorBuffer.getFloatArray());
        return converted;
    }

    public ByteBuffer getBuffer() {
        return getTensorBuffer().getBuffer();
    }

    public int getWidth() {
        int[] shape = tensorBuffer.getShape();
        return shape[shape.length - 2];
    }

    public int getHeight() {
        int[] shape = tensorBuffer.getShape();
        return shape[shape.length - 3];
    }
}
