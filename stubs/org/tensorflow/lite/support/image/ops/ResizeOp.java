// Stand-in for the TensorFlow Lite support library's ResizeOp: nearest-neighbour scaling of a [.., h, w, 3] image tensor.
package org.tensorflow.lite.support.image.ops;

import org.tensorflow.lite.support.common.TensorOperator;
import org.tensorflow.lite.support.tensorbuffer.TensorBuffer;

public class ResizeOp implements TensorOperator {
    public enum ResizeMethod {
        NEAREST_NEIGHBOR
    }

    private final int height;
    private final int width;

    public ResizeOp(int targetHeight, int targetWidth, ResizeMethod method) {
        height = targetHeight;
        width = targetWidth;
    }

    @Override
    public TensorBuffer apply(TensorBuffer input) {
        int[] shape = input.getShape();
        int h = shape[shape.length - 3], w = shape[shape.length - 2];
        float[] src = input.getFloatArray();
        float[] dst = new float[height * width * 3];
        for (int i = 0; i < dst.length; i++) {
            int y = i / 3 / width * h / height, x = i / 3 % width * w / width;
            dst[i] = src[(y * w + x) * 3 + i % 3];
        }
        TensorBuffer out = TensorBuffer.createFixedSize(new int[]{height, width, 3}, input.getDataType());
        out.loadArray(dst);
        return out;
    }
}
