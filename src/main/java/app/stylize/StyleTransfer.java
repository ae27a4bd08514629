package app.stylize;

import android.content.Context;

import androidx.fragment.app.c0_2;

import java.util.Collections;

import jb.d_2;
import jb.f_2;

import org.tensorflow.lite.DataType;

public final class StyleTransfer {
    public final mb.b_2 model;
    public final d_2 inputProcessor;
    public final d_2 outputProcessor;


    /**
     * Same steps as StylePredictor's input chain but at 384 by 384; the output chain ends in
     * UINT8.
     */
    public StyleTransfer(Context context, mb.b_2.b_3 options) {
        model = mb.b_2.b(context, "StyleTransfer.tflite", options);
        new c0_2(model.b, 2);
        d_2.b_2 imageProcessor = new d_2.b_2();
        imageProcessor.a(new kb.a_2(384, 384, 2));
        imageProcessor.a(new kb.b_2(new ib.c_2(new float[]{0f}, new float[]{255f})));
        imageProcessor.a(new kb.b_2(new ib.d_2(0f, 0f)));
        imageProcessor.a(new kb.b_2(new ib.a_2(DataType.FLOAT32)));
        inputProcessor = imageProcessor.b();

        hb.b_2.a_2 inputProbabilityProcessorBuilder =
                new hb.d_2.b_2();
        inputProbabilityProcessorBuilder.a(new ib.c_2(new float[]{0f}, new float[]{1f}));
        inputProbabilityProcessorBuilder.a(new ib.d_2(0f, 0f));
        inputProbabilityProcessorBuilder.a(new ib.a_2(DataType.FLOAT32));
        Collections.unmodifiableMap(inputProbabilityProcessorBuilder.b);

        d_2.b_2 outputProcessorBuilder = new d_2.b_2();
        outputProcessorBuilder.a(new kb.b_2(new ib.b_2(0f, 0f)));
        // 0.003921569 is 1/255, the inverse of the 255 used on the input side.
        outputProcessorBuilder.a(new kb.b_2(new ib.c_2(new float[]{0f}, new float[]{0.003921569f})));
        outputProcessorBuilder.a(new kb.b_2(new ib.a_2(DataType.UINT8)));
        outputProcessor = outputProcessorBuilder.b();
    }

    /**
     * This is an inner class, so creating one needs an enclosing StyleTransfer instance.
     */
    public class ContentInput {
        public f_2 tensorImage;

        public ContentInput(mb.b_2 model) {
            tensorImage = new f_2(DataType.FLOAT32);
            // FLOAT32 here matches the type the input chain ends in.
            tensorImage.f(nb.a_2.f(model.c(0), DataType.FLOAT32), jb.b_2.RGB);
        }
    }
}
