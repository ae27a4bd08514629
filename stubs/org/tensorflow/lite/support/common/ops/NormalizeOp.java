// Stand-in for TensorFlow Lite's NormalizeOp: (x - mean) / stddev per channel, FLOAT32 out.
package org.tensorflow.lite.support.common.ops;

import java.util.function.UnaryOperator;

import org.tensorflow.lite.DataType;
import org.tensorflow.lite.support.tensorbuffer.TensorBuffer;

public class NormalizeOp implements UnaryOperator<TensorBuffer> {
    private final float[] mean, stddev;
    DataType type = DataType.FLOAT32;

    /**
     * Unlike TensorFlow Lite, this stub does not reject mean and stddev arrays of different
     * lengths or a zero stddev.
     */
    public NormalizeOp(float[] mean, float[] stddev) {
        this.mean = mean;
        this.stddev = stddev;
    }

    @Override
    public TensorBuffer apply(TensorBuffer input) {
        float[] values = input.getFloatArray();
        for (int i = 0; i < values.length; i++) {
            values[i] = (values[i] - mean[i % mean.length]) / stddev[i % mean.length];
        }
        TensorBuffer out = TensorBuffer.createFixedSize(input.getShape(), type);
        out.loadArray(values);
        return out;
    }
}
