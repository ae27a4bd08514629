// Stand-in for the TensorFlow Lite support library's SequentialProcessor: runs its operators in the order added.
package org.tensorflow.lite.support.common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SequentialProcessor<T> {
    private final List<Operator<T>> operatorList;

    protected SequentialProcessor(Builder<T> builder) {
        operatorList = new ArrayList<>(builder.operatorList);
    }

    public T process(T x) {
        for (Operator<T> op : operatorList) {
            x = op.apply(x);
        }
        return x;
    }

    public static class Builder<T> {
        private final List<Operator<T>> operatorList = new ArrayList<>();
        /** Operator class name to its positions in the chain. */
        public final Map<String, List<Integer>> operatorIndex = new HashMap<>();

        protected void addOperator(Operator<T> op) {
            operatorIndex.computeIfAbsent(op.getClass().getName(), k -> new ArrayList<>()).add(operatorList.size());
            operatorList.add(op);
        }
    }
}
