// Stand-in for the TensorFlow Lite support library's Model: tensor shapes come from the model asset through the real
// MetadataExtractor; run() computes the outputs in plain Java (the placeholder models carry no weights).
package org.tensorflow.lite.support.model;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.Arrays;
import java.util.Map;

import org.tensorflow.lite.support.metadata.MetadataExtractor;

public class Model {
    private final ByteBuffer data;
    private final MetadataExtractor extractor;

    private Model(ByteBuffer data) throws IOException {
        this.data = data;
        extractor = new MetadataExtractor(data.duplicate());
    }

    public static Model createModel(Context context, String modelPath, Options options) throws IOException {
        try (InputStream in = context.getAssets().open(modelPath)) {
            return new Model(ByteBuffer.wrap(in.readAllBytes()));
        }
    }

    public ByteBuffer getData() {
        return data;
    }

    public int[] getInputTensorShape(int index) {
        return extractor.getInputTensorShape(index);
    }

    public int[] getOutputTensorShape(int index) {
        return extractor.getOutputTensorShape(index);
    }

    /**
     * FLOAT32 tensors. Two inputs: style transfer (content tinted by the style's colour); output as large as the
     * input: cartoon (colours posterised); else style prediction (per-band channel means of the style image).
     */
    public void run(Object[] inputs, Map<Integer, ?> outputs) {
        FloatBuffer in = floats(inputs[0], getInputTensorShape(0));
        FloatBuffer out = floats(outputs.get(0), getOutputTensorShape(0));
        int n = out.capacity();
        if (inputs.length == 2) {
            FloatBuffer style = floats(inputs[1], getInputTensorShape(1));
            float[] tint = new float[3];
            for (int k = 0; k < style.capacity(); k++) {
                tint[k % 3] += style.get(k) * 3 / style.capacity();
            }
            for (int i = 0; i < n; i++) {
                out.put(i, 0.6f * in.get(i) + 0.4f * tint[i % 3]);
            }
        } else if (n == in.capacity()) {
            for (int i = 0; i < n; i++) {
                out.put(i, Math.round((in.get(i) + 1) * 2.5f) / 2.5f - 1);
            }
        } else {
            int pixels = in.capacity() / 3, bands = (n + 2) / 3;
            for (int k = 0; k < n; k++) {
                int from = pixels * (k / 3) / bands, to = pixels * (k / 3 + 1) / bands;
                float sum = 0;
                for (int p = from; p < to; p++) {
                    sum += in.get(p * 3 + k % 3);
                }
                out.put(k, sum / (to - from));
            }
        }
    }

    private static FloatBuffer floats(Object buffer, int[] shape) {
        FloatBuffer floats = ((ByteBuffer) buffer).duplicate().order(ByteOrder.nativeOrder()).asFloatBuffer();
        if (floats.capacity() != Arrays.stream(shape).reduce(1, (a, b) -> a * b)) {
            throw new IllegalArgumentException("Tensor size does not match the model's " + Arrays.toString(shape));
        }
        return floats;
    }

    public void close() {
    }

    public static class Options {
        public static class Builder {
            public Options build() {
                return new Options();
            }
        }
    }
}
