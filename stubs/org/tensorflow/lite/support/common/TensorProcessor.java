// Stand-in for TensorFlow Lite's TensorProcessor: runs its operators in the order added.
package org.tensorflow.lite.support.common;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.UnaryOperator;

import org.tensorflow.lite.support.tensorbuffer.TensorBuffer;

public class TensorProcessor {
    private final Function<TensorBuffer, TensorBuffer> chain;

    public TensorProcessor(Builder builder) {
        chain = builder.chain;
    }

    public TensorBuffer process(TensorBuffer x) {
        return chain.apply(x);
    }

    /**
     * This builder has no build(), unlike TensorFlow Lite's, which builds a TensorProcessor.
     */
    public static class Builder {
        private Function<TensorBuffer, TensorBuffer> chain = x -> x;
        public final Map<String, List<Integer>> operatorIndex = new HashMap<>();

        public Builder add(UnaryOperator<TensorBuffer> op) {
            chain = chain.andThen(op);
            return this;
        }
    }
}
