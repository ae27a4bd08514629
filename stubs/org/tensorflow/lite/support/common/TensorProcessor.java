// Stand-in for the TensorFlow Lite support library's TensorProcessor: a chain of TensorOperators.
package org.tensorflow.lite.support.common;

import org.tensorflow.lite.support.tensorbuffer.TensorBuffer;

public class TensorProcessor extends SequentialProcessor<TensorBuffer> {
    public TensorProcessor(Builder builder) {
        super(builder);
    }

    public static class Builder extends SequentialProcessor.Builder<TensorBuffer> {
        public Builder add(TensorOperator op) {
            addOperator(op);
            return this;
        }

        public TensorProcessor build() {
            return new TensorProcessor(this);
        }
    }
}
