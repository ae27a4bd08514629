// Stand-in for TensorFlow Lite's QuantizeOp: x / scale + zeroPoint (scale 0: no quantisation).
package org.tensorflow.lite.support.common.ops;

public class QuantizeOp extends NormalizeOp {
    public QuantizeOp(float zeroPoint, float scale) {
        super(new float[]{-zeroPoint * scale}, new float[]{scale == 0 ? 1 : scale});
    }
}
