package com.valtaza.cartoonutil.lib.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream

class ImgUtil {
    companion object {
        /** Decodes the image (see [openInputStream]) sampled down and scaled to width x height. */
        fun decodeBitmap(path: String, isUri: Boolean, width: Int, height: Int, config: Bitmap.Config): Bitmap? {
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            (openInputStream(path, isUri) ?: return null).use { BitmapFactory.decodeStream(it, null, bounds) }
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
                return null
            }
            val options = BitmapFactory.Options().apply {
                inPreferredConfig = config
                inSampleSize = minOf(bounds.outWidth / width, bounds.outHeight / height).coerceAtLeast(1)
            }
            val decoded = (openInputStream(path, isUri) ?: return null).use {
                BitmapFactory.decodeStream(it, null, options)
            } ?: return null
            val scaled = Bitmap.createScaledBitmap(decoded, width, height, true)
            if (scaled !== decoded) {
                decoded.recycle()
            }
            return scaled
        }

        /** isUri: a content (or file) Uri; else an asset (no leading '/') or a file path. Null when it can't be opened. */
        fun openInputStream(path: String, isUri: Boolean): InputStream? {
            return try {
                when {
                    isUri -> appContext().contentResolver.openInputStream(Uri.parse(path))
                    !path.startsWith("/") -> appContext().assets.open(path)
                    else -> FileInputStream(path)
                }
            } catch (e: IOException) {
                null
            }
        }

        private fun appContext(): Context = Class.forName("android.app.ActivityThread")
            .getMethod("currentApplication").invoke(null) as Context
    }
}
