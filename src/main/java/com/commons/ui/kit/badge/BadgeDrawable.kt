/*
 * Draws a count badge made through its Builder. All sizes are fixed at construction from the text
 * size and the measured text. draw fills the bounds with a pill whose corner radius is half the
 * height, then centres the text on it, so the ends stay round whatever bounds the caller sets.
 */
package com.commons.ui.kit.badge

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.Drawable

/**
 * A count badge: the text on a filled pill (a circle for one character), sized to the text plus a
 * padding of half the text size on each side.
 */
class BadgeDrawable private constructor(
    private val text: String,
    textSize: Float,
    textColor: Int,
    badgeColor: Int,
    typeface: Typeface?
) : Drawable() {

    /**
     * Declared before width, so measureText below runs with this paint's final size and typeface.
     */
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = textColor
        this.textSize = textSize
        textAlign = Paint.Align.CENTER
        // A null typeface keeps the paint's default.
        if (typeface != null) this.typeface = typeface
    }
    private val badgePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = badgeColor }
    private val padding = textSize / 2
    /**
     * The height is twice the text size: a textSize of 20 gives a padding of 10 and a height of
     * 40.
     */
    private val height = (textSize + 2 * padding).toInt()
    /**
     * Never narrower than it is tall, so short text gives a circle. At textSize 20, text measuring
     * 11 px gives 31, which is raised to 40; text measuring 33 px gives 53, a pill.
     */
    private val width = maxOf(height, (textPaint.measureText(text) + 2 * padding).toInt())

    override fun getIntrinsicWidth(): Int = width

    override fun getIntrinsicHeight(): Int = height

    override fun draw(canvas: Canvas) {
        val b = RectF(bounds)
        // A radius of half the height rounds the ends fully for any bounds.
        val radius = b.height() / 2
        canvas.drawRoundRect(b, radius, radius, badgePaint)
        val y = b.centerY() - (textPaint.descent() + textPaint.ascent()) / 2
        canvas.drawText(text, b.centerX(), y, textPaint)
    }

    override fun setAlpha(alpha: Int) {
        badgePaint.alpha = alpha
        textPaint.alpha = alpha
    }

    /**
     * Only the badge paint gets the filter; the text keeps its own colour.
     */
    override fun setColorFilter(colorFilter: ColorFilter?) {
        badgePaint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    class Builder(private val context: Context) {
        private var text: String = ""
        private var textSize: Float = 0f
        private var textColor: Int = 0xFFFFFFFF.toInt()
        private var badgeColor: Int = 0xFFFF0000.toInt()
        private var typeface: Typeface? = null

        fun setText(text: String?) = apply { this.text = text.orEmpty() }

        /** The text size as a dimension resource. */
        fun setBadgeTextSize(dimenRes: Int) = apply {
            // getDimension returns pixels, so the resource's unit is converted here. Without this
            // call the size stays 0 and the badge is 0×0.
            textSize = context.resources.getDimension(dimenRes)
        }

        fun setBadgeTextColor(color: Int) = apply { textColor = color }

        fun setBadgeColor(color: Int) = apply { badgeColor = color }

        fun setTypeFace(typeface: Typeface?) = apply { this.typeface = typeface }

        fun build(): BadgeDrawable = BadgeDrawable(text, textSize, textColor, badgeColor, typeface)
    }
}
