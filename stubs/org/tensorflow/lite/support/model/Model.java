// Stand-in for TensorFlow Lite's Model: shapes come from the asset via the real MetadataExtractor; run() is plain Java.
package org.tensorflow.lite.support.model;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.util.Map;

import org.tensorflow.lite.support.metadata.MetadataExtractor;

public class Model {
    private final ByteBuffer data;
    private final MetadataExtractor extractor;

    private Model(InputStream in) throws IOException {
        data = ByteBuffer.wrap(in.readAllBytes());
        extractor = new MetadataExtractor(data.duplicate());
    }

    /**
     * This stub ignores options, which TensorFlow Lite uses to pick the device and thread count.
     */
    public static Model createModel(Context context, String modelPath, Options options) throws IOException {
        try (InputStream in = context.getAssets().open(modelPath)) {
            return new Model(in);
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
     * Unlike TensorFlow Lite, which runs the model through its interpreter, this stub never uses
     * the model's data and builds outputs from the input buffers alone.
     */
    public void run(Object[] inputs, Map<Integer, ?> outputs) {
        FloatBuffer in = ((ByteBuffer) inputs[0]).asFloatBuffer();
        FloatBuffer out = ((ByteBuffer) outputs.get(0)).asFloatBuffer();
        int n = out.capacity();
        if (n != in.capacity()) {
            // style prediction: colours sampled across the image
            int step = in.capacity() / ((n + 2) / 3) / 3 * 3;
            for (int k = 0; k < n; k++) {
                out.put(k, in.get(k / 3 * step + k % 3));
            }
            return;
        }
        // style transfer: content tinted by the style; cartoon: posterised
        float[] tint = new float[3];
        if (inputs.length == 2) {
            FloatBuffer style = ((ByteBuffer) inputs[1]).asFloatBuffer();
            for (int k = 0; k < style.capacity(); k++) {
                tint[k % 3] += style.get(k) * 3 / style.capacity();
            }
        }
        for (int i = 0; i < n; i++) {
            float x = in.get(i);
            out.put(i, inputs.length == 2 ? 0.6f * x + 0.4f * tint[i % 3] : Math.round((x + 1) * 2.5f) / 2.5f - 1);
        }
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
