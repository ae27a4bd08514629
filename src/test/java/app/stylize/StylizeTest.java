/*
 * Runs the two TFLite style models under Robolectric on tiny inputs. style() turns a one-pixel
 * image of one colour into its style bottleneck. transfer() applies a bottleneck to a fixed 384 by
 * 384 gradient and returns the styled values as ints. Each model is closed after its single call.
 */
package app.stylize;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.Bitmap;
import java.nio.IntBuffer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.tensorflow.lite.DataType;
import org.tensorflow.lite.support.image.TensorImage;
import org.tensorflow.lite.support.model.Model;
import org.tensorflow.lite.support.tensorbuffer.TensorBuffer;

import style.StyleTransferModel;

@RunWith(RobolectricTestRunner.class)
public class StylizeTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Model.Options options = new Model.Options.Builder().build();

    private TensorBuffer style(int color) throws Exception {
        TensorImage image = new TensorImage(DataType.FLOAT32);
        image.load(Bitmap.createBitmap(new int[]{color}, 1, 1, Bitmap.Config.ARGB_8888));
        StylePredictor predictor = new StylePredictor(context, options);
        TensorBuffer bottleneck = predictor.process(image).getStyleBottleneckAsTensorBuffer();
        predictor.close();
        return bottleneck;
    }

    // Styles a content image whose red grows left to right and green top to bottom.
    private int[] transfer(TensorBuffer style) throws Exception {
        int[] px = new int[384 * 384];
        for (int i = 0; i < px.length; i++) {
            // Pixel i sits at x = i % 384 and y = i / 384. Red is x * 255 / 384, so x = 383 gives
            // 254; green is y * 255 / 384; blue is 0.
            px[i] = 0xff000000 | (i % 384 * 255 / 384) << 16 | (i / 384 * 255 / 384) << 8;
        }
        StyleTransferModel model = new StyleTransferModel(context);
        model.mlModel = new StyleTransfer(context, options);
        model.loadContentImage(IntBuffer.wrap(px));
        model.outputs = model.mlModel.process(model.contentImage, style);
        model.mlModel.close();
        return model.outputs.getStyledImageAsTensorImage().getTensorBuffer().getIntArray();
    }

    @Test
    public void styleImageTintsTheContent() throws Exception {
        float[] plain = style(0xff336699).getFloatArray();
        // The test expects 100 values, with index 0 tracking red (0x33 / 255 = 0.2) and index 50
        // tracking blue (0x99 / 255 = 0.6).
        assertEquals(100, plain.length);
        assertEquals(0x33 / 255f, plain[0], 0.01f);
        assertEquals(0x99 / 255f, plain[50], 0.01f);
        int[] dark = transfer(style(0xff000000));
        // Index 383 * 3 is the first value of the top-right pixel when each pixel takes three
        // values, so even a black style must keep the left-to-right red ramp.
        assertTrue(dark[383 * 3] > dark[0]);
        assertTrue(transfer(style(0xffffffff))[0] > dark[0] + 90);
    }
}
