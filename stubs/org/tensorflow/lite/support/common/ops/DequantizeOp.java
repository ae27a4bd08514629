// Stand-in for TensorFlow Lite's DequantizeOp: (x - zeroPoint) * scale (scale 0: no quantisation).
package org.tensorflow.lite.support.common.ops;

public class DequantizeOp extends NormalizeOp {
    public DequantizeOp(float zeroPoint, float scale) {
        super(new float[]{zeroPoint}, new float[]{scale == 0 ? 1 : 1 / scale});
    }
}
