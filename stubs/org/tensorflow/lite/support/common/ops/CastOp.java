// Stand-in for TensorFlow Lite's CastOp: converts a tensor to FLOAT32 or UINT8.
package org.tensorflow.lite.support.common.ops;

import org.tensorflow.lite.DataType;

public class CastOp extends NormalizeOp {
    public CastOp(DataType destinationType) {
        super(new float[]{0}, new float[]{1});
        type = destinationType;
    }
}
