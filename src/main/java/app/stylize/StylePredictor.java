/*
 * Computes a style bottleneck from a style image. The constructor loads StylePrediction.tflite and
 * builds an image processor for the input and a tensor processor for the output. process resizes
 * and scales the image, then runs the model into a fresh Outputs buffer. Outputs returns the
 * processed bottleneck as a TensorBuffer, the type StyleTransfer.process takes as its second
 * argument. Call close only after the last process and getter calls.
 */
package app.stylize;

import android.content.Context;

import java.io.IOException;
import java.util.Map;

import org.tensorflow.lite.DataType;
import org.tensorflow.lite.support.common.TensorProcessor;
import org.tensorflow.lite.support.common.ops.CastOp;
import org.tensorflow.lite.support.common.ops.DequantizeOp;
import org.tensorflow.lite.support.common.ops.NormalizeOp;
import org.tensorflow.lite.support.common.ops.QuantizeOp;
import org.tensorflow.lite.support.image.ImageProcessor;
import org.tensorflow.lite.support.image.TensorImage;
import org.tensorflow.lite.support.image.ops.ResizeOp;
import org.tensorflow.lite.support.image.ops.TensorOperatorWrapper;
import org.tensorflow.lite.support.metadata.MetadataExtractor;
import org.tensorflow.lite.support.model.Model;
import org.tensorflow.lite.support.tensorbuffer.TensorBuffer;

public final class StylePredictor {
    public final Model model;
    public final ImageProcessor inputProcessor;
    public final TensorProcessor outputProcessor;

    public StylePredictor(Context context, Model.Options options) throws IOException {
        model = Model.createModel(context, "StylePrediction.tflite", options);
        new MetadataExtractor(model.getData());

        ImageProcessor.Builder imageProcessor = new ImageProcessor.Builder();
        // Resizes to 256x256 regardless of aspect ratio.
        imageProcessor.add(new ResizeOp(256, 256, ResizeOp.ResizeMethod.NEAREST_NEIGHBOR));
        // Divides by 255, so pixel 0 becomes 0, 51 becomes 0.2 and 255 becomes 1.
        imageProcessor.add(new TensorOperatorWrapper(new NormalizeOp(new float[]{0f}, new float[]{255f})));
        imageProcessor.add(new TensorOperatorWrapper(new QuantizeOp(0f, 0f)));
        imageProcessor.add(new TensorOperatorWrapper(new CastOp(DataType.FLOAT32)));
        inputProcessor = imageProcessor.build();

        TensorProcessor.Builder outputProbabilityProcessorBuilder =
                new TensorProcessor.Builder();
        outputProbabilityProcessorBuilder.add(new DequantizeOp(0f, 0f));
        // A mean of 0 and a stddev of 1 give (x - 0) / 1, so the bottleneck values pass through
        // unchanged.
        outputProbabilityProcessorBuilder.add(new NormalizeOp(new float[]{0f}, new float[]{1f}));

        outputProcessor =
                new TensorProcessor(
                        outputProbabilityProcessorBuilder);
    }

    public Outputs process(TensorImage styleImage) {
        Outputs outputs = new Outputs();
        // The style image buffer is input 0, and the model fills output 0 directly into this
        // call's own Outputs buffer.
        model.run(new Object[]{inputProcessor.process(styleImage).getTensorBuffer().getBuffer()},
                Map.of(0, outputs.styleBottleneck.getBuffer()));
        return outputs;
    }

    public void close() {
        model.close();
    }

    public class Outputs {
        /**
         * Sized from output tensor 0's shape when Outputs is constructed, which needs the model
         * still open.
         */
        private final TensorBuffer styleBottleneck =
                TensorBuffer.createFixedSize(model.getOutputTensorShape(0), DataType.FLOAT32);

        public TensorBuffer getStyleBottleneckAsTensorBuffer() {
            return outputProcessor.process(styleBottleneck);
        }
    }
}
