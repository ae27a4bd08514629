package app.stylize;

import android.content.Context;

import androidx.fragment.app.c0_2;

import jb.d_2;

import org.tensorflow.lite.DataType;

public final class CartoonStylizer {
    public final mb.b_2 model;
    public final d_2 inputProcessor;
    public final d_2 outputProcessor;


    /**
     * Both chains are built once here and kept final; the input chain ends in FLOAT32 and the
     * output chain ends in UINT8.
     */
    public CartoonStylizer(Context context, mb.b_2.b_3 options) {
        model = mb.b_2.b(context, "Cartoongan.tflite", options);
        new c0_2(model.b, 2);
        d_2.b_2 imageProcessor = new d_2.b_2();
        imageProcessor.a(new kb.a_2(512, 512, 2));
        imageProcessor.a(new kb.b_2(new ib.c_2(new float[]{127.5f}, new float[]{127.5f})));
        imageProcessor.a(new kb.b_2(new ib.d_2(0f, 0f)));
        imageProcessor.a(new kb.b_2(new ib.a_2(DataType.FLOAT32)));
        inputProcessor = imageProcessor.b();

        d_2.b_2 outputProcessorBuilder = new d_2.b_2();
        outputProcessorBuilder.a(new kb.b_2(new ib.b_2(0f, 0f)));
        // 0.00784313 is 1/127.5, which mirrors the 127.5 pair used on the input side.
        outputProcessorBuilder.a(new kb.b_2(new ib.c_2(new float[]{-1f}, new float[]{0.00784313f})));
        outputProcessorBuilder.a(new kb.b_2(new ib.a_2(DataType.UINT8)));
        outputProcessor = outputProcessorBuilder.b();
    }
}
