/*
 * Holds a StyleTransfer model and its inputs and outputs for 384 by 384 images. The caller assigns
 * mlModel before loadContentImage and fills styleBottleneck and outputs itself.
 */
package style;

import android.content.Context;
import android.graphics.Bitmap;

import java.nio.IntBuffer;

import app.stylize.StyleTransfer;

import org.tensorflow.lite.support.image.TensorImage;
import org.tensorflow.lite.support.tensorbuffer.TensorBuffer;

public class StyleTransferModel {
    public StyleTransfer mlModel;
    public final Context context;
    public TensorBuffer styleBottleneck;
    public TensorImage contentImage;
    public StyleTransfer.Outputs outputs;
    public int width = 384, height = 384;

    public StyleTransferModel(Context context) {
        this.context = context;
    }

    public void loadContentImage(IntBuffer argbPixels) {
        int[] pixels = new int[width * height];
        // The absolute bulk get copies width * height ints from index 0 without moving the
        // buffer's position; a shorter buffer throws IndexOutOfBoundsException.
        argbPixels.get(0, pixels);
        contentImage = mlModel.new ContentInput(mlModel.model).tensorImage;
        contentImage.load(Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888));
    }
}
