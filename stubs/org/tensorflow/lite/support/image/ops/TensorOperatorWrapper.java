// Stand-in for the TensorFlow Lite support library's TensorOperatorWrapper: runs a TensorOperator on an image's pixels.
package org.tensorflow.lite.support.image.ops;

import org.tensorflow.lite.support.common.TensorOperator;
import org.tensorflow.lite.support.image.ColorSpaceType;
import org.tensorflow.lite.support.image.ImageOperator;
import org.tensorflow.lite.support.image.TensorImage;
import org.tensorflow.lite.support.tensorbuffer.TensorBuffer;

public class TensorOperatorWrapper implements ImageOperator {
    private final TensorOperator tensorOp;

    public TensorOperatorWrapper(TensorOperator op) {
        tensorOp = op;
    }

    @Override
    public TensorImage apply(TensorImage image) {
        TensorBuffer result = tensorOp.apply(image.getTensorBuffer());
        TensorImage out = new TensorImage(result.getDataType());
        out.load(result, ColorSpaceType.RGB);
        return out;
    }
}
