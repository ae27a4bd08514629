// Stand-in for the TensorFlow Lite support library's TensorOperatorWrapper: a TensorOperator as an image step.
package org.tensorflow.lite.support.image.ops;

import org.tensorflow.lite.support.common.TensorOperator;
import org.tensorflow.lite.support.tensorbuffer.TensorBuffer;

public class TensorOperatorWrapper implements TensorOperator {
    private final TensorOperator tensorOp;

    public TensorOperatorWrapper(TensorOperator op) {
        tensorOp = op;
    }

    @Override
    public TensorBuffer apply(TensorBuffer input) {
        return tensorOp.apply(input);
    }
}
