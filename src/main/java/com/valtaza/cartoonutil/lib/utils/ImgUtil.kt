package com.valtaza.cartoonutil.lib.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.blankj.utilcode.util.Utils
import java.io.FileInputStream
import java.io.InputStream

class ImgUtil {
    companion object {
        /** Decodes the image (see openInputStream) sampled down, then scaled to width x height. */
        fun decodeBitmap(path: String, isUri: Boolean, width: Int, height: Int, config: Bitmap.Config): Bitmap? {
            val o = BitmapFactory.Options()
            o.inJustDecodeBounds = true
            (openInputStream(path, isUri) ?: return null).use { BitmapFactory.decodeStream(it, null, o) }
            o.inJustDecodeBounds = false
            o.inPreferredConfig = config
            o.inSampleSize = minOf(o.outWidth / width, o.outHeight / height)
            val b = openInputStream(path, isUri)?.use { BitmapFactory.decodeStream(it, null, o) } ?: return null
            return Bitmap.createScaledBitmap(b, width, height, true)
        }

        /** isUri: a content (or file) Uri; else an asset (no leading '/') or a file path. */
        fun openInputStream(path: String, isUri: Boolean): InputStream? = when {
            isUri -> Utils.getApp().contentResolver.openInputStream(Uri.parse(path))
            path.startsWith("/") -> FileInputStream(path)
            else -> Utils.getApp().assets.open(path)
        }
    }
}
