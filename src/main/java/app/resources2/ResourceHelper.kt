package app.resources2

import android.app.Application
import android.graphics.Bitmap
import androidx.core.content.ContextCompat
import app.bridge.AppBridge

object ResourceHelper {
    /**
     * Must be assigned before getColor, getDimen or UnderlineParser construction; lateinit access
     * throws otherwise.
     */
    lateinit var context: Application
    var bridge: AppBridge? = null
    var scale: Float? = null
    var placeholderBitmap: Bitmap? = null

    fun getColor(resId: Int): Int {
        return ContextCompat.getColor(context, resId)
    }

    fun getDimen(resId: Int): Int {
        return context.resources.getDimensionPixelOffset(resId)
    }

    fun getString(resId: Int): String = context.resources.getString(resId)

    /** A dimension in whole pixels (offset). */
    fun getPixel(resId: Int): Int = context.resources.getDimensionPixelOffset(resId)

    /** The star bitmap the rating views share, decoded once per screen density. */
    var cachedStarBitmap: Bitmap? = null

    /** The density [cachedStarBitmap] was decoded for (null until first decoded at a known density). */
    var cachedDensity: Float? = null
}
