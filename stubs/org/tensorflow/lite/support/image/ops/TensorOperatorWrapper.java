// Stand-in for TensorFlow Lite's TensorOperatorWrapper: runs a tensor step in an ImageProcessor.
package org.tensorflow.lite.support.image.ops;

import java.util.function.UnaryOperator;

import org.tensorflow.lite.support.tensorbuffer.TensorBuffer;

public class TensorOperatorWrapper implements UnaryOperator<TensorBuffer> {
    private final UnaryOperator<TensorBuffer> tensorOp;

    public TensorOperatorWrapper(UnaryOperator<TensorBuffer> op) {
        tensorOp = op;
    }

    @Override
    public TensorBuffer apply(TensorBuffer input) {
        return tensorOp.apply(input);
    }
}
