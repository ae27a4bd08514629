// Stand-in for the TensorFlow Lite support library's TensorOperator: a step over a TensorBuffer.
package org.tensorflow.lite.support.common;

import org.tensorflow.lite.support.tensorbuffer.TensorBuffer;

public interface TensorOperator {
    TensorBuffer apply(TensorBuffer input);
}
