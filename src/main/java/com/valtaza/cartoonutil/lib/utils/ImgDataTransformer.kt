package com.valtaza.cartoonutil.lib.utils

class ImgDataTransformer {
    companion object {
        /** Model output, one int per channel (r, g, b consecutive, 0..255), to opaque ARGB pixels. */
        fun transformPixels(rgb: IntArray): IntArray {
            val argb = IntArray(rgb.size / 3)
            for (i in argb.indices) {
                val r = rgb[i * 3].coerceIn(0, 255)
                val g = rgb[i * 3 + 1].coerceIn(0, 255)
                val b = rgb[i * 3 + 2].coerceIn(0, 255)
                argb[i] = (0xFF shl 24) or (r shl 16) or (g shl 8) or b
            }
            return argb
        }
    }
}
