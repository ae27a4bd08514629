/*
 * Runs a cartoon-style image model. The constructor loads Cartoongan.tflite from the app's assets
 * and builds the input and output processors. process resizes and normalises an image, runs the
 * model and writes into a fresh Outputs buffer. Outputs then converts that buffer back to an 8-bit
 * RGB image using the enclosing instance's output processor. close releases the model, so it must
 * come after the last process call.
 */
package app.stylize;

import android.content.Context;

import java.io.IOException;
import java.util.Map;

import org.tensorflow.lite.DataType;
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

public final class CartoonStylizer {
    public final Model model;
    public final ImageProcessor inputProcessor;
    public final ImageProcessor outputProcessor;


    public CartoonStylizer(Context context, Model.Options options) throws IOException {
        model = Model.createModel(context, "Cartoongan.tflite", options);
        new MetadataExtractor(model.getData());
        ImageProcessor.Builder imageProcessor = new ImageProcessor.Builder();
        // Nearest-neighbour resize to 512x512 ignores aspect ratio. A 1024x768 photo is scaled by
        // 0.5 horizontally and about 0.67 vertically.
        imageProcessor.add(new ResizeOp(512, 512, ResizeOp.ResizeMethod.NEAREST_NEIGHBOR));
        // (x - 127.5) / 127.5 maps pixel values 0..255 to -1..1: 0 gives -1, 127.5 gives 0 and 255
        // gives 1.
        imageProcessor.add(new TensorOperatorWrapper(new NormalizeOp(new float[]{127.5f}, new float[]{127.5f})));
        imageProcessor.add(new TensorOperatorWrapper(new QuantizeOp(0f, 0f)));
        imageProcessor.add(new TensorOperatorWrapper(new CastOp(DataType.FLOAT32)));
        inputProcessor = imageProcessor.build();

        ImageProcessor.Builder outputProcessorBuilder = new ImageProcessor.Builder();
        outputProcessorBuilder.add(new TensorOperatorWrapper(new DequantizeOp(0f, 0f)));
        // Reverses the input scaling as (x + 1) / 0.00784313: -1 gives 0, 0 gives about 127.5 and
        // 1 gives about 255, before the cast to UINT8.
        outputProcessorBuilder.add(new TensorOperatorWrapper(new NormalizeOp(new float[]{-1f}, new float[]{0.00784313f})));
        outputProcessorBuilder.add(new TensorOperatorWrapper(new CastOp(DataType.UINT8)));
        outputProcessor = outputProcessorBuilder.build();
    }

    public Outputs process(TensorImage image) {
        Outputs outputs = new Outputs();
        // Input 0 is the processed image's buffer. The model writes output 0 straight into the
        // buffer of the Outputs created just above.
        model.run(new Object[]{inputProcessor.process(image).getTensorBuffer().getBuffer()},
                Map.of(0, outputs.cartoonizedImage.getBuffer()));
        return outputs;
    }

    public void close() {
        model.close();
    }

    public class Outputs {
        /**
         * Allocated from output tensor 0's shape each time an Outputs is built, so every process
         * call gets its own result buffer.
         */
        private final TensorBuffer cartoonizedImage =
                TensorBuffer.createFixedSize(model.getOutputTensorShape(0), DataType.FLOAT32);

        public TensorImage getCartoonizedImageAsTensorImage() {
            TensorImage image = new TensorImage();
            image.load(cartoonizedImage, ColorSpaceType.RGB);
            return outputProcessor.process(image);
        }
    }
}
