// Stand-in for the TensorFlow Lite support library's TensorProcessor: runs its operators in the order added.
package org.tensorflow.lite.support.common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.tensorflow.lite.support.tensorbuffer.TensorBuffer;

public class TensorProcessor {
    private final List<TensorOperator> operators;

    public TensorProcessor(Builder builder) {
        operators = builder.operators;
    }

    public TensorBuffer process(TensorBuffer x) {
        for (TensorOperator op : operators) {
            x = op.apply(x);
        }
        return x;
    }

    public static class Builder {
        private final List<TensorOperator> operators = new ArrayList<>();
        /** Operator class name to its positions in the chain. */
        public final Map<String, List<Integer>> operatorIndex = new HashMap<>();

        public Builder add(TensorOperator op) {
            operatorIndex.computeIfAbsent(op.getClass().getName(), k -> new ArrayList<>()).add(operators.size());
            operators.add(op);
            return this;
        }
    }
}
