package app.stylize;

import android.content.Context;

import androidx.fragment.app.c0_2;

import jb.d_2;

import org.tensorflow.lite.DataType;

public final class StylePredictor {
    public final mb.b_2 model;
    public final d_2 inputProcessor;
    public final hb.d_2 outputProcessor;

    /**
     * The input chain ends in FLOAT32 at 256 by 256. The output chain has no type step, unlike the
     * two image models.
     */
    public StylePredictor(Context context, mb.b_2.b_3 options) {
        model = mb.b_2.b(context, "StylePrediction.tflite", options);
        new c0_2(model.b, 2);

        d_2.b_2 imageProcessor = new d_2.b_2();
        imageProcessor.a(new kb.a_2(256, 256, 2));
        // Uses 0 and 255 where CartoonStylizer uses 127.5 and 127.5.
        imageProcessor.a(new kb.b_2(new ib.c_2(new float[]{0f}, new float[]{255f})));
        imageProcessor.a(new kb.b_2(new ib.d_2(0f, 0f)));
        imageProcessor.a(new kb.b_2(new ib.a_2(DataType.FLOAT32)));
        inputProcessor = imageProcessor.b();

        hb.d_2.b_2 outputProbabilityProcessorBuilder =
                new hb.d_2.b_2();
        outputProbabilityProcessorBuilder.a(new ib.b_2(0f, 0f));
        outputProbabilityProcessorBuilder.a(new ib.c_2(new float[]{0f}, new float[]{1f}));

        outputProcessor =
                new hb.d_2(
                        outputProbabilityProcessorBuilder, null);
    }
}
