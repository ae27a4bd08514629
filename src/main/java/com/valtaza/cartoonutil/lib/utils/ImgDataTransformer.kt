package com.valtaza.cartoonutil.lib.utils

import android.graphics.Color

class ImgDataTransformer {
    companion object {
        /** Model output (r, g, b ints per pixel, 0..255) to opaque ARGB pixels. */
        fun transformPixels(rgb: IntArray) = IntArray(rgb.size / 3) {
            val c = { k: Int -> rgb[it * 3 + k].coerceIn(0, 255) }
            Color.rgb(c(0), c(1), c(2))
        }
    }
}
