/*
 * Draws a single icon-font glyph as a drawable made through its Builder. The glyph is drawn at the
 * given text size; the paint's alignment centres it across, and the font metrics centre it up and
 * down. The intrinsic width and height both equal that size.
 */
package com.commons.icons.font.drawable

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import com.zomato.ui.android.utils.fonts.FontWrapper

/**
 * One glyph of the app's icon font drawn as a drawable: square, as wide and high as the text size,
 * the glyph centred in it.
 */
class IconFontDrawable private constructor(
    private val icon: String,
    color: Int,
    private val size: Int,
    context: Context
) : Drawable() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.color = color
        textSize = size.toFloat()
        textAlign = Paint.Align.CENTER
        // If the icon font cannot be loaded, the typeface is set to null and the paint draws with
        // its default typeface.
        typeface = try {
            FontWrapper.getTypeface(FontWrapper.Fonts.WasabiIcon)
        } catch (e: RuntimeException) {
            null
        }
    }

    /**
     * The Builder's default size of 0 gives a 0×0 intrinsic size; the caller then has to set the
     * bounds itself.
     */
    override fun getIntrinsicWidth(): Int = size

    override fun getIntrinsicHeight(): Int = size

    override fun draw(canvas: Canvas) {
        val b: Rect = bounds
        // Places the baseline so the glyph's ascent-to-descent span is centred. With ascent −30
        // and descent 10, the baseline sits 10 px below the centre, so the glyph runs from 20 px
        // above the centre to 20 px below.
        val y = b.exactCenterY() - (paint.descent() + paint.ascent()) / 2
        canvas.drawText(icon, b.exactCenterX(), y, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    /**
     * Translucent, because the glyph leaves most of the bounds undrawn.
     */
    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    class Builder(private val context: Context) {
        private var icon: String = ""
        private var color: Int = 0xFF000000.toInt()
        private var size: Int = 0

        /**
         * A null icon becomes an empty string, which draws nothing.
         */
        fun setIcon(icon: String?) = apply { this.icon = icon.orEmpty() }

        fun setIconColor(color: Int) = apply { this.color = color }

        /** The glyph's size in pixels. */
        fun setIconTextSize(size: Int) = apply { this.size = size }

        fun build(): IconFontDrawable = IconFontDrawable(icon, color, size, context)
    }
}
