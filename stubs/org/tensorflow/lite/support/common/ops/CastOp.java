// Stand-in for the TensorFlow Lite support library's CastOp: converts a tensor to FLOAT32 or UINT8.
package org.tensorflow.lite.support.common.ops;

import org.tensorflow.lite.DataType;
import org.tensorflow.lite.support.common.TensorOperator;
import org.tensorflow.lite.support.tensorbuffer.TensorBuffer;

public class CastOp implements TensorOperator {
    private final DataType destinationType;

    public CastOp(DataType destinationType) {
        this.destinationType = destinationType;
    }

    @Override
    public TensorBuffer apply(TensorBuffer input) {
        TensorBuffer out = TensorBuffer.createFixedSize(input.getShape(), destinationType);
        out.loadArray(input.getFloatArray());
        return out;
    }
}
