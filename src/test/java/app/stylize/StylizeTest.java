package app.stylize;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;

import java.nio.IntBuffer;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.tensorflow.lite.DataType;
import org.tensorflow.lite.support.image.TensorImage;
import org.tensorflow.lite.support.metadata.MetadataExtractor;
import org.tensorflow.lite.support.model.Model;
import org.tensorflow.lite.support.tensorbuffer.TensorBuffer;

import style.StyleTransferModel;

@RunWith(RobolectricTestRunner.class)
public class StylizeTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Model.Options options = new Model.Options.Builder().build();

    /** Red grows left to right, green top to bottom, blue fixed. */
    private static int[] gradient(int w, int h, int blue) {
        int[] px = new int[w * h];
        for (int i = 0; i < px.length; i++) {
            px[i] = 0xff000000 | (i % w * 255 / w) << 16 | (i / w * 255 / h) << 8 | blue;
        }
        return px;
    }

    private static TensorImage image(int[] px, int w, int h) {
        TensorImage image = new TensorImage(DataType.FLOAT32);
        image.load(Bitmap.createBitmap(px, w, h, Bitmap.Config.ARGB_8888));
        return image;
    }

    @Test
    public void placeholderModelsCarryTheTensors() throws Exception {
        MetadataExtractor transfer = new MetadataExtractor(
                Model.createModel(context, "StyleTransfer.tflite", options).getData());
        assertArrayEquals(new int[]{1, 384, 384, 3}, transfer.getInputTensorShape(0));
        assertArrayEquals(new int[]{1, 1, 1, 100}, transfer.getInputTensorShape(1));
        assertArrayEquals(new int[]{1, 384, 384, 3}, transfer.getOutputTensorShape(0));
        Model cartoon = new CartoonStylizer(context, options).model;
        assertArrayEquals(new int[]{1, 512, 512, 3}, cartoon.getOutputTensorShape(0));
        Model prediction = new StylePredictor(context, options).model;
        assertArrayEquals(new int[]{1, 256, 256, 3}, prediction.getInputTensorShape(0));
        assertArrayEquals(new int[]{1, 1, 1, 100}, prediction.getOutputTensorShape(0));
    }

    @Test
    public void cartoonIsA512Uint8ImageThatFollowsTheInput() throws Exception {
        CartoonStylizer stylizer = new CartoonStylizer(context, options);
        TensorImage out = stylizer.process(image(gradient(300, 200, 0), 300, 200)).getCartoonizedImageAsTensorImage();
        int[] other = stylizer.process(image(gradient(300, 200, 200), 300, 200))
                .getCartoonizedImageAsTensorImage().getTensorBuffer().getIntArray();
        stylizer.close();
        assertEquals(512, out.getWidth());
        assertEquals(512, out.getHeight());
        assertEquals(DataType.UINT8, out.getDataType());
        int[] rgb = out.getTensorBuffer().getIntArray();
        assertTrue(rgb[0] < 60 && rgb[511 * 3] > 200);
        assertTrue(Arrays.stream(rgb).distinct().count() <= 6);
        assertFalse(Arrays.equals(rgb, other));
    }

    @Test
    public void styleBottleneckComesFromTheStyleImage() throws Exception {
        float[] plain = predict(new int[]{0xff336699}, 1, 1);
        assertEquals(100, plain.length);
        assertEquals(0x33 / 255f, plain[0], 0.01f);
        assertEquals(0x99 / 255f, plain[50], 0.01f);
        assertFalse(Arrays.equals(plain, predict(gradient(64, 64, 10), 64, 64)));
    }

    private float[] predict(int[] px, int w, int h) throws Exception {
        StylePredictor predictor = new StylePredictor(context, options);
        float[] values = predictor.process(image(px, w, h)).getStyleBottleneckAsTensorBuffer().getFloatArray();
        predictor.close();
        return values;
    }

    @Test
    public void transferTintsTheContentWithTheStyle() throws Exception {
        int[] dark = transfer(new float[100]);
        float[] light = new float[100];
        Arrays.fill(light, 1f);
        int[] bright = transfer(light);
        assertTrue(dark[383 * 3] > dark[0]);
        assertTrue(bright[0] > dark[0] + 90);
    }

    private int[] transfer(float[] style) throws Exception {
        StyleTransferModel model = new StyleTransferModel(context);
        model.mlModel = new StyleTransfer(context, options);
        model.styleBottleneck = TensorBuffer.createFixedSize(new int[]{1, 1, 1, 100}, DataType.FLOAT32);
        model.styleBottleneck.loadArray(style);
        model.loadContentImage(IntBuffer.wrap(gradient(384, 384, 0)).asReadOnlyBuffer());
        model.outputs = model.mlModel.process(model.contentImage, model.styleBottleneck);
        model.mlModel.close();
        TensorImage out = model.outputs.getStyledImageAsTensorImage();
        assertEquals(384, out.getWidth());
        return out.getTensorBuffer().getIntArray();
    }
}
