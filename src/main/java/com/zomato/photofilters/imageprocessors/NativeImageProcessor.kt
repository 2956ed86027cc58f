package com.zomato.photofilters.imageprocessors

/**
 * The photo filters' pixel loops over packed ARGB pixels (width * height of them, row by row).
 * Each lookup table has 256 entries and maps a channel value to its new value; alpha is kept.
 * The pixels are changed in place and the same array is returned.
 */
object NativeImageProcessor {

    /** Runs the red, green and blue channels of every pixel through the one table [rgb]. */
    @JvmStatic
    fun applyRGBCurve(pixels: IntArray, rgb: IntArray, width: Int, height: Int): IntArray =
        applyChannelCurves(pixels, rgb, rgb, rgb, width, height)

    /** Runs each channel through its own table; a null table leaves that channel as it is. */
    @JvmStatic
    fun applyChannelCurves(pixels: IntArray, red: IntArray?, green: IntArray?, blue: IntArray?, width: Int, height: Int): IntArray {
        val count = minOf(pixels.size, width * height)
        for (i in 0 until count) {
            val p = pixels[i]
            var r = (p shr 16) and 0xFF
            var g = (p shr 8) and 0xFF
            var b = p and 0xFF
            if (red != null) r = red[r].coerceIn(0, 255)
            if (green != null) g = green[g].coerceIn(0, 255)
            if (blue != null) b = blue[b].coerceIn(0, 255)
            pixels[i] = (p and -0x1000000) or (r shl 16) or (g shl 8) or b
        }
        return pixels
    }
}
