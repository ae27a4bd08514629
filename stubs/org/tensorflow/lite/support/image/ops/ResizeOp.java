// Stand-in for the TensorFlow Lite support library's ResizeOp: scales an RGB image tensor to height x width x 3.
package org.tensorflow.lite.support.image.ops;

import org.tensorflow.lite.support.image.ColorSpaceType;
import org.tensorflow.lite.support.image.ImageOperator;
import org.tensorflow.lite.support.image.TensorImage;
import org.tensorflow.lite.support.tensorbuffer.TensorBuffer;

public class ResizeOp implements ImageOperator {
    public enum ResizeMethod {
        BILINEAR,
        NEAREST_NEIGHBOR
    }

    private final int targetHeight;
    private final int targetWidth;
    private final ResizeMethod method;

    public ResizeOp(int targetHeight, int targetWidth, ResizeMethod method) {
        this.targetHeight = targetHeight;
        this.targetWidth = targetWidth;
        this.method = method;
    }

    @Override
    public TensorImage apply(TensorImage image) {
        int w = image.getWidth();
        int h = image.getHeight();
        float[] src = image.getTensorBuffer().getFloatArray();
        float[] dst = new float[targetHeight * targetWidth * 3];
        for (int y = 0; y < targetHeight; y++) {
            for (int x = 0; x < targetWidth; x++) {
                for (int c = 0; c < 3; c++) {
                    int i = (y * targetWidth + x) * 3 + c;
                    if (method == ResizeMethod.NEAREST_NEIGHBOR) {
                        dst[i] = src[((y * h / targetHeight) * w + x * w / targetWidth) * 3 + c];
                    } else {
                        float sy = Math.max(0f, (y + 0.5f) * h / targetHeight - 0.5f);
                        float sx = Math.max(0f, (x + 0.5f) * w / targetWidth - 0.5f);
                        int y0 = Math.min((int) sy, h - 1), x0 = Math.min((int) sx, w - 1);
                        int y1 = Math.min(y0 + 1, h - 1), x1 = Math.min(x0 + 1, w - 1);
                        float fy = sy - y0, fx = sx - x0;
                        float top = src[(y0 * w + x0) * 3 + c] * (1 - fx) + src[(y0 * w + x1) * 3 + c] * fx;
                        float bottom = src[(y1 * w + x0) * 3 + c] * (1 - fx) + src[(y1 * w + x1) * 3 + c] * fx;
                        dst[i] = top * (1 - fy) + bottom * fy;
                    }
                }
            }
        }
        TensorBuffer buffer = TensorBuffer.createFixedSize(new int[]{targetHeight, targetWidth, 3}, image.getDataType());
        buffer.loadArray(dst);
        TensorImage out = new TensorImage(image.getDataType());
        out.load(buffer, ColorSpaceType.RGB);
        return out;
    }
}
