/*
 * Groups state for a StylePredictor: the context, a 256 by 256 input size and a FLOAT32
 * TensorImage. The constructor sets only the context, and mlModel stays null until a caller
 * assigns it.
 */
package style;

import android.content.Context;

import app.stylize.StylePredictor;

import org.tensorflow.lite.DataType;
import org.tensorflow.lite.support.image.TensorImage;

public class StylePrediction {
    public StylePredictor mlModel;
    public final Context context;
    public Integer inputWidth = 256, inputHeight = 256;
    public int width = 256, height = 256;
    public TensorImage tensorImage = new TensorImage(DataType.FLOAT32);

    public StylePrediction(Context context) {
        this.context = context;
    }
}
