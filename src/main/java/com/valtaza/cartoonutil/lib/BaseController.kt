package com.valtaza.cartoonutil.lib

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Handler
import android.os.Looper
import carrier.ImageCarrier
import carrier.ImageDataReceiver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import stark.common.basic.utils.FileP2pUtil
import java.nio.IntBuffer

abstract class BaseController(val context: Context, val imageCarrier: ImageCarrier) {
    val handler = Handler(Looper.getMainLooper())

    interface CompleteCallback {
        fun onComplete()
    }

    interface SaveCallback {
        fun onComplete(uri: Uri?, bitmap: Bitmap?)
    }

    /** Captures the carrier's image once at w x h and hands it to work on an IO thread. */
    protected fun capture(w: Int, h: Int, work: (Bitmap) -> Unit) {
        imageCarrier.setImageDataReceiver(object : ImageDataReceiver {
            override fun onImageData(buffer: IntBuffer) {
                imageCarrier.setImageDataReceiver(null)
                val pixels = IntArray(w * h).also { buffer.get(it) }
                CoroutineScope(Dispatchers.IO).launch { work(Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888)) }
            }
        })
        imageCarrier.requestForCapturingImg(w, h)
    }

    /** Writes the carrier's image at width / height = ratio (long side 1024) as a JPG to public Pictures. */
    fun save(ratio: Float, cb: SaveCallback) {
        val w = if (ratio >= 1) 1024 else (1024 * ratio).toInt()
        capture(w, if (ratio >= 1) (1024 / ratio).toInt() else 1024) {
            val uri = FileP2pUtil.saveBitmap2Jpg(context, it)
            handler.post { cb.onComplete(uri, it) }
        }
    }

    open fun release() {
    }
}
