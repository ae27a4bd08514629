package com.valtaza.cartoonutil.lib

import android.content.Context
import android.graphics.Bitmap
import app.stylize.CartoonStylizer
import carrier.ImageCarrier
import carrier.ImageDataReceiver
import com.valtaza.cartoonutil.lib.utils.ImgDataTransformer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.tensorflow.lite.support.image.TensorImage
import org.tensorflow.lite.support.model.Model
import java.nio.IntBuffer

/**
 * Cartoon style: the carrier's image at 512x512 through the Cartoongan model, the output put
 * back on the carrier.
 */
class CartoonsController(context: Context, imageCarrier: ImageCarrier) : BaseController(context, imageCarrier) {

    /** The callback runs on the main thread, also when the model failed. */
    fun applyCartoonsModel(callback: CompleteCallback?) {
        imageCarrier.setImageDataReceiver(object : ImageDataReceiver {
            override fun onImageData(buffer: IntBuffer) {
                imageCarrier.setImageDataReceiver(null)
                val pixels = IntArray(SIZE * SIZE)
                buffer.get(pixels)
                CoroutineScope(Dispatchers.IO).launch {
                    try {
                        val stylizer = CartoonStylizer(context, Model.Options.Builder().build())
                        val input = TensorImage()
                        input.load(Bitmap.createBitmap(pixels, SIZE, SIZE, Bitmap.Config.ARGB_8888))
                        val output = stylizer.process(input).cartoonizedImageAsTensorImage
                        stylizer.close()
                        val argb = ImgDataTransformer.transformPixels(output.tensorBuffer.intArray)
                        imageCarrier.setImageSrc(IntBuffer.wrap(argb), output.width, output.height)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    handler.post { callback?.onComplete() }
                }
            }
        })
        imageCarrier.requestForCapturingImg(SIZE, SIZE)
    }

    companion object {
        private const val SIZE = 512
    }
}
