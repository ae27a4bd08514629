package style;

import android.content.Context;

import app.stylize.StylePredictor;

import org.tensorflow.lite.DataType;
import org.tensorflow.lite.support.image.TensorImage;

/**
 * State of the style prediction step: the model (built per apply by the controller), its input size
 * and the style image tensor.
 */
public class StylePrediction {
    public StylePredictor mlModel;
    public final Context context;
    public Integer inputWidth = 256;
    public Integer inputHeight = 256;
    /** Size the style images are decoded at. */
    public int width = 256;
    public int height = 256;
    public TensorImage tensorImage = new TensorImage(DataType.FLOAT32);

    public StylePrediction(Context context) {
        this.context = context;
    }
}
