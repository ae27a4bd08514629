package com.valtaza.cartoonutil.lib

import android.content.Context
import app.stylize.CartoonStylizer
import carrier.ImageCarrier
import com.valtaza.cartoonutil.lib.utils.ImgDataTransformer
import org.tensorflow.lite.support.image.TensorImage
import org.tensorflow.lite.support.model.Model
import java.nio.IntBuffer

class CartoonsController(context: Context, imageCarrier: ImageCarrier) : BaseController(context, imageCarrier) {

    /** The carrier's image at 512x512 through the cartoon model back onto the carrier; callback on the main thread, also on failure. */
    fun applyCartoonsModel(callback: CompleteCallback) = capture(512, 512) {
        try {
            val stylizer = CartoonStylizer(context, Model.Options.Builder().build())
            val out = stylizer.process(TensorImage().apply { load(it) }).cartoonizedImageAsTensorImage
            stylizer.close()
            imageCarrier.setImageSrc(IntBuffer.wrap(ImgDataTransformer.transformPixels(out.tensorBuffer.intArray)), out.width, out.height)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        handler.post { callback.onComplete() }
    }
}
