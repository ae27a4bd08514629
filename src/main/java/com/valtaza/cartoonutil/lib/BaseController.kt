package com.valtaza.cartoonutil.lib

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Environment
import android.os.Handler
import android.os.Looper
import carrier.ImageCarrier
import carrier.ImageDataReceiver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileOutputStream
import java.nio.IntBuffer
import kotlin.math.roundToInt

/**
 * Common part of the controllers: the carrier they style, a main-thread handler for callbacks,
 * and saving the carrier's image to the public Pictures folder.
 */
abstract class BaseController(val context: Context, val imageCarrier: ImageCarrier) {
    val handler = Handler(Looper.getMainLooper())

    interface CompleteCallback {
        fun onComplete()
    }

    interface SaveCallback {
        fun onComplete(uri: Uri?, bitmap: Bitmap?)
    }

    /**
     * Captures the carrier's image at width / height = [ratio] (long side 1024, as a stretched
     * image is shown in a view of that ratio) and writes it as a JPG; the callback gets the file
     * Uri, or null when writing failed.
     */
    fun save(ratio: Float, cb: SaveCallback) {
        val r = if (ratio.isFinite() && ratio > 0f) ratio else 1f
        val w = if (r >= 1f) SAVE_SIZE else (SAVE_SIZE * r).roundToInt().coerceAtLeast(1)
        val h = if (r >= 1f) (SAVE_SIZE / r).roundToInt().coerceAtLeast(1) else SAVE_SIZE
        imageCarrier.setImageDataReceiver(object : ImageDataReceiver {
            override fun onImageData(buffer: IntBuffer) {
                imageCarrier.setImageDataReceiver(null)
                val pixels = IntArray(w * h)
                buffer.get(pixels)
                CoroutineScope(Dispatchers.IO).launch {
                    val bitmap = Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888)
                    val uri = try {
                        val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                        dir.mkdirs()
                        val file = File(dir, "cartoon_${System.currentTimeMillis()}.jpg")
                        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
                        MediaScannerConnection.scanFile(context, arrayOf(file.path), null, null)
                        Uri.fromFile(file)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    handler.post { cb.onComplete(uri, bitmap) }
                }
            }
        })
        imageCarrier.requestForCapturingImg(w, h)
    }

    open fun release() {
    }

    companion object {
        private const val SAVE_SIZE = 1024
    }
}
