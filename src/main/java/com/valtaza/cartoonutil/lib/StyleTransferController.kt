/*
 * Styles the carrier's current image with the look of a chosen style image. The public entry
 * points decode a style bitmap on an IO coroutine and hand it to applyStyle. On the first apply,
 * applyStyle captures the carrier's source pixels through a one-shot receiver; later applies reuse
 * the cached pixels. doApply then predicts a style bottleneck from the resized style image, runs
 * the transfer model on the cached source pixels with that bottleneck, writes the result back into
 * the carrier, and posts the callback on the handler. The cached source pixels stay until release
 * clears them.
 */
package com.valtaza.cartoonutil.lib

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.net.Uri
import androidx.annotation.Keep
import carrier.ImageCarrier
import carrier.ImageDataReceiver
import com.valtaza.cartoonutil.lib.utils.ImgDataTransformer
import com.valtaza.cartoonutil.lib.utils.ImgUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.stylize.StylePredictor
import app.stylize.StyleTransfer
import org.tensorflow.lite.DataType
import org.tensorflow.lite.support.model.Model
import org.tensorflow.lite.support.tensorbuffer.TensorBuffer
import style.StylePrediction
import style.StyleTransferModel
import java.nio.IntBuffer

/**
 * 基于Exemplar-Based 的图片风格化转换 (风格化Api调用正确流程可见此类)
 */
@Keep
class StyleTransferController(currentContext: Context, imageCarrier: ImageCarrier) :
    BaseController(currentContext, imageCarrier) {
    /**
     * doApply overwrites this model's mlModel, styleBottleneck and outputs on every run.
     */
    private var transferModel = StyleTransferModel(currentContext)
    private var prediction = StylePrediction(currentContext)
    /**
     * Read-only view of the captured source pixels. It is null before the first capture and after
     * release, and in either case the next apply captures again.
     */
    private var srcImgBuffer: IntBuffer? = null
    // Applies run one at a time, as they share the two models' fields.
    private val applyDispatcher = Dispatchers.IO.limitedParallelism(1)
    private fun doApply(bitmap: Bitmap, callback: CompleteCallback?) {
        CoroutineScope(applyDispatcher).launch {
            // Predict the style bottleneck of the style image, resized to the model input size
            val stylePrediction = prediction
            // A new predictor is built for each run and closed once the bottleneck has been read.
            stylePrediction.mlModel = StylePredictor(stylePrediction.context, Model.Options.Builder().build())
            var styleImage = bitmap
            // The image is stretched to the exact input size without keeping its aspect ratio. For
            // example, a 512x256 image with a 256x256 input gets postScale(0.5, 1.0).
            if (styleImage.width != stylePrediction.inputWidth || styleImage.height != stylePrediction.inputHeight) {
                val targetWidth = stylePrediction.inputWidth!!
                val targetHeight = stylePrediction.inputHeight!!
                val width = styleImage.width
                val height = styleImage.height
                val matrix = Matrix()
                matrix.postScale(targetWidth.toFloat() / width, targetHeight.toFloat() / height)
                styleImage = Bitmap.createBitmap(styleImage, 0, 0, width, height, matrix, false)
            }
            stylePrediction.tensorImage.load(styleImage)
            val sBin = stylePrediction.mlModel.process(stylePrediction.tensorImage)
                .styleBottleneckAsTensorBuffer!!.buffer
            stylePrediction.mlModel.close()

            // Apply the style bottleneck to the captured source image
            val transfer = transferModel
            transfer.mlModel = StyleTransfer(transfer.context, Model.Options.Builder().build())
            // The predicted bottleneck buffer is loaded into this fixed [1,1,1,100] float tensor,
            // so both must have the same size.
            transfer.styleBottleneck = TensorBuffer.createFixedSize(intArrayOf(1, 1, 1, 100), DataType.FLOAT32)
            val srcBuf = srcImgBuffer!!
            transfer.loadContentImage(srcBuf)
            transfer.styleBottleneck.loadBuffer(sBin)
            val contentImage = transfer.contentImage
            // The model runs only when loadContentImage produced a content image.
            if (contentImage != null) {
                transfer.outputs = transfer.mlModel.process(contentImage, transfer.styleBottleneck)
            }
            val styledImage = transfer.outputs?.styledImageAsTensorImage
            transfer.mlModel.close()
            // Converts the styled tensor's int values into pixel data the carrier accepts.
            val styledBmpData = ImgDataTransformer.transformPixels(styledImage!!.tensorBuffer.intArray)
            imageCarrier.setImageSrc(IntBuffer.wrap(styledBmpData), styledImage.width, styledImage.height)
            // The style bitmap is recycled here, so callers must not use it after passing it in.
            if (!bitmap.isRecycled) {
                bitmap.recycle()
            }
            handler.post { callback?.onComplete() }
        }
    }

    fun applyStyleByImgInAsset(assetImgPath: String, callback: CompleteCallback?) {
        CoroutineScope(Dispatchers.IO).launch {
            // A decode failure is printed and treated as null, so the callback still fires even
            // though no style was applied.
            val bitmap = try {
                ImgUtil.decodeBitmap(
                    assetImgPath, false,
                    prediction.width, prediction.height, Bitmap.Config.ARGB_8888
                )
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            if (bitmap != null) {
                applyStyle(bitmap, callback)
            } else {
                handler.post { callback?.onComplete() }
            }
        }
    }

    fun applyStyleByImgInStorage(fileUri: Uri, callback: CompleteCallback?) {
        CoroutineScope(Dispatchers.IO).launch {
            val bitmap = try {
                // The only differences from the asset variant are the URI string and the true
                // flag.
                ImgUtil.decodeBitmap(
                    fileUri.toString(), true,
                    prediction.width, prediction.height, Bitmap.Config.ARGB_8888
                )
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            if (bitmap != null) {
                applyStyle(bitmap, callback)
            } else {
                handler.post { callback?.onComplete() }
            }
        }
    }

    private fun applyStyle(bitmap: Bitmap, callback: CompleteCallback?) {
        if (srcImgBuffer == null) {
            // The receiver removes itself after the first buffer arrives, so later image data does
            // not start doApply again.
            imageCarrier.setImageDataReceiver(object : ImageDataReceiver {
                override fun onImageData(buffer: IntBuffer) {
                    srcImgBuffer = buffer.asReadOnlyBuffer()
                    imageCarrier.setImageDataReceiver(null)
                    doApply(bitmap, callback)
                }
            })
            // The source image is captured at the transfer model's size.
            imageCarrier.requestForCapturingImg(transferModel.width, transferModel.height)
        } else {
            doApply(bitmap, callback)
        }
    }

    override fun release() {
        // Clearing the cache makes the next applyStyle capture the source image again.
        srcImgBuffer = null
    }
}
