// Stand-in for the TensorFlow Lite support library's NormalizeOp: (x - mean) / stddev per channel, FLOAT32 out.
package org.tensorflow.lite.support.common.ops;

import org.tensorflow.lite.DataType;
import org.tensorflow.lite.support.common.TensorOperator;
import org.tensorflow.lite.support.tensorbuffer.TensorBuffer;

public class NormalizeOp implements TensorOperator {
    private final float[] mean;
    private final float[] stddev;

    public NormalizeOp(float[] mean, float[] stddev) {
        this.mean = mean;
        this.stddev = stddev.clone();
        for (int c = 0; c < mean.length; c++) {
            // mean 0 with stddev 0 or infinite is how "not quantised" comes in: leave the channel as is
            if (mean[c] == 0 && (stddev[c] == 0 || Float.isInfinite(stddev[c]))) {
                this.stddev[c] = 1;
            }
        }
    }

    @Override
    public TensorBuffer apply(TensorBuffer input) {
        float[] values = input.getFloatArray();
        for (int i = 0; i < values.length; i++) {
            values[i] = (values[i] - mean[i % mean.length]) / stddev[i % mean.length];
        }
        TensorBuffer out = TensorBuffer.createFixedSize(input.getShape(), DataType.FLOAT32);
        out.loadArray(values);
        return out;
    }
}
