package style;

import android.content.Context;

import java.nio.IntBuffer;

import app.stylize.StyleTransfer;

import org.tensorflow.lite.support.image.TensorImage;
import org.tensorflow.lite.support.tensorbuffer.TensorBuffer;

/**
 * State of the style transfer step: the model (built per apply by the controller), the style
 * bottleneck, the content image and the last outputs.
 */
public class StyleTransferModel {
    public StyleTransfer mlModel;
    public final Context context;
    public TensorBuffer styleBottleneck;
    public TensorImage contentImage;
    public StyleTransfer.Outputs outputs;
    /** Size the content image is captured at. */
    public int width = 384;
    public int height = 384;

    public StyleTransferModel(Context context) {
        this.context = context;
    }

    /** ARGB pixels, width x height, read from index 0 without moving the buffer's position. */
    public void loadContentImage(IntBuffer argbPixels) {
        float[] rgb = new float[width * height * 3];
        for (int i = 0; i < width * height; i++) {
            int pixel = argbPixels.get(i);
            rgb[i * 3] = (pixel >> 16) & 0xff;
            rgb[i * 3 + 1] = (pixel >> 8) & 0xff;
            rgb[i * 3 + 2] = pixel & 0xff;
        }
        StyleTransfer.ContentInput input = mlModel.new ContentInput(mlModel.model);
        input.tensorImage.getTensorBuffer().loadArray(rgb, new int[]{1, height, width, 3});
        contentImage = input.tensorImage;
    }
}
