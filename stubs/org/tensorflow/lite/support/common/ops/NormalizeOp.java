// Stand-in for the TensorFlow Lite support library's NormalizeOp: (x - mean) / stddev per channel, FLOAT32 out.
// A channel with mean 0 and stddev 0 or infinite is left as is (that is how "not quantised" comes in).
package org.tensorflow.lite.support.common.ops;

import org.tensorflow.lite.DataType;
import org.tensorflow.lite.support.common.TensorOperator;
import org.tensorflow.lite.support.tensorbuffer.TensorBuffer;

public class NormalizeOp implements TensorOperator {
    private final float[] mean;
    private final float[] stddev;
    private boolean identity = true;

    public NormalizeOp(float mean, float stddev) {
        this(new float[]{mean}, new float[]{stddev});
    }

    public NormalizeOp(float[] mean, float[] stddev) {
        this.mean = mean.clone();
        this.stddev = stddev.clone();
        for (int c = 0; c < mean.length; c++) {
            if (mean[c] == 0 && (stddev[c] == 0 || Float.isInfinite(stddev[c]))) {
                this.stddev[c] = 1;
            }
            if (this.stddev[c] == 0) {
                throw new IllegalArgumentException("Stddev cannot be zero");
            }
            identity &= mean[c] == 0 && this.stddev[c] == 1;
        }
    }

    @Override
    public TensorBuffer apply(TensorBuffer input) {
        if (identity) {
            return input;
        }
        float[] values = input.getFloatArray();
        int channels = mean.length;
        for (int i = 0; i < values.length; i++) {
            values[i] = (values[i] - mean[i % channels]) / stddev[i % channels];
        }
        TensorBuffer out = TensorBuffer.createFixedSize(input.getShape(), DataType.FLOAT32);
        out.loadArray(values);
        return out;
    }
}
