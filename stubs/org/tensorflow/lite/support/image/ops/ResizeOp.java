// Stand-in for TensorFlow Lite's ResizeOp: nearest-neighbour scaling of a [.., h, w, 3] image, as a tensor step.
package org.tensorflow.lite.support.image.ops;

import org.tensorflow.lite.support.tensorbuffer.TensorBuffer;

public class ResizeOp extends TensorOperatorWrapper {
    /**
     * This stub has only NEAREST_NEIGHBOR, while TensorFlow Lite's ResizeMethod also offers
     * BILINEAR.
     */
    public enum ResizeMethod { NEAREST_NEIGHBOR }

    public ResizeOp(int height, int width, ResizeMethod method) {
        super(input -> {
            int[] shape = input.getShape();
            int h = shape[shape.length - 3], w = shape[shape.length - 2];
            float[] src = input.getFloatArray(), dst = new float[height * width * 3];
            for (int i = 0; i < dst.length; i++) {
                dst[i] = src[(i / 3 / width * h / height * w + i / 3 % width * w / width) * 3 + i % 3];
            }
            TensorBuffer out = TensorBuffer.createFixedSize(new int[]{height, width, 3}, input.getDataType());
            out.loadArray(dst);
            return out;
        });
    }
}
