/*
 * Applies a style to a content image. The constructor loads StyleTransfer.tflite and builds input
 * and output image processors. process feeds the processed content image as input 0 and a style
 * bottleneck buffer as input 1, and the model writes into a new Outputs buffer. Outputs converts
 * that buffer to an 8-bit RGB TensorImage. Outputs and ContentInput are inner classes tied to this
 * instance, and close releases the model, so close comes last.
 */
package app.stylize;

import android.content.Context;

import java.io.IOException;
import java.util.Collections;

import org.tensorflow.lite.DataType;
import org.tensorflow.lite.support.common.TensorProcessor;
import org.tensorflow.lite.support.common.ops.CastOp;
import org.tensorflow.lite.support.common.ops.DequantizeOp;
import org.tensorflow.lite.support.common.ops.NormalizeOp;
import org.tensorflow.lite.support.common.ops.QuantizeOp;
import org.tensorflow.lite.support.image.ColorSpaceType;
import org.tensorflow.lite.support.image.ImageProcessor;
import org.tensorflow.lite.support.image.TensorImage;
import org.tensorflow.lite.support.image.ops.ResizeOp;
import org.tensorflow.lite.support.image.ops.TensorOperatorWrapper;
import org.tensorflow.lite.support.metadata.MetadataExtractor;
import org.tensorflow.lite.support.model.Model;
import org.tensorflow.lite.support.tensorbuffer.TensorBuffer;

public final class StyleTransfer {
    public final Model model;
    public final ImageProcessor inputProcessor;
    public final ImageProcessor outputProcessor;


    public StyleTransfer(Context context, Model.Options options) throws IOException {
        model = Model.createModel(context, "StyleTransfer.tflite", options);
        new MetadataExtractor(model.getData());
        ImageProcessor.Builder imageProcessor = new ImageProcessor.Builder();
        // Content images are resized to 384x384 by nearest neighbour, separately from the 256x256
        // size StylePredictor uses for style images.
        imageProcessor.add(new ResizeOp(384, 384, ResizeOp.ResizeMethod.NEAREST_NEIGHBOR));
        // Divides by 255, so pixels land in 0..1; for example, 102 becomes 0.4.
        imageProcessor.add(new TensorOperatorWrapper(new NormalizeOp(new float[]{0f}, new float[]{255f})));
        imageProcessor.add(new TensorOperatorWrapper(new QuantizeOp(0f, 0f)));
        imageProcessor.add(new TensorOperatorWrapper(new CastOp(DataType.FLOAT32)));
        inputProcessor = imageProcessor.build();

        TensorProcessor.Builder inputProbabilityProcessorBuilder =
                new TensorProcessor.Builder();
        inputProbabilityProcessorBuilder.add(new NormalizeOp(new float[]{0f}, new float[]{1f}));
        inputProbabilityProcessorBuilder.add(new QuantizeOp(0f, 0f));
        inputProbabilityProcessorBuilder.add(new CastOp(DataType.FLOAT32));
        Collections.unmodifiableMap(inputProbabilityProcessorBuilder.operatorIndex);

        ImageProcessor.Builder outputProcessorBuilder = new ImageProcessor.Builder();
        outputProcessorBuilder.add(new TensorOperatorWrapper(new DequantizeOp(0f, 0f)));
        // x / 0.003921569 is about x * 255: 0.4 gives about 102 and 1 gives about 255, before the
        // UINT8 cast.
        outputProcessorBuilder.add(new TensorOperatorWrapper(new NormalizeOp(new float[]{0f}, new float[]{0.003921569f})));
        outputProcessorBuilder.add(new TensorOperatorWrapper(new CastOp(DataType.UINT8)));
        outputProcessor = outputProcessorBuilder.build();
    }

    /**
     * Wraps a FLOAT32 TensorImage whose buffer is created with input tensor 0's shape, read from
     * the model passed in.
     */
    public class ContentInput {
        public TensorImage tensorImage;

        public ContentInput(Model model) {
            tensorImage = new TensorImage(DataType.FLOAT32);
            tensorImage.load(TensorBuffer.createFixedSize(model.getInputTensorShape(0), DataType.FLOAT32), ColorSpaceType.RGB);
        }
    }

    public Outputs process(TensorImage contentImage, TensorBuffer styleBottleneck) {
        Outputs outputs = new Outputs();
        // Input order matters: slot 0 is the content image's buffer and slot 1 is the bottleneck's
        // buffer, which is passed as-is with no further processing.
        model.run(new Object[]{inputProcessor.process(contentImage).getTensorBuffer().getBuffer(),
                styleBottleneck.getBuffer()}, Collections.singletonMap(0, outputs.styledImage.getBuffer()));
        return outputs;
    }

    public void close() {
        model.close();
    }

    public class Outputs {
        /**
         * Allocated per Outputs from output tensor 0's shape, so each process call gets its own
         * result buffer.
         */
        private final TensorBuffer styledImage =
                TensorBuffer.createFixedSize(model.getOutputTensorShape(0), DataType.FLOAT32);

        public TensorImage getStyledImageAsTensorImage() {
            TensorImage image = new TensorImage();
            image.load(styledImage, ColorSpaceType.RGB);
            return outputProcessor.process(image);
        }
    }
}
