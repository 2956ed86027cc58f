/*
 * Gives a text view a transparent rounded background whose dashed outline takes the text colour
 * and scales with screen density.
 */
package com.zomato.ui.android.buttons

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text button framed by a dashed border (e.g. a promo code to copy).
 */
open class ZDashedButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        val density = resources.displayMetrics.density
        background = GradientDrawable().apply {
            setColor(0)
            cornerRadius = 4 * density
            // One dp stroke rounded to whole pixels, 6 dp dashes with 4 dp gaps; the colour is
            // read once here, so later text colour changes leave the border unchanged.
            setStroke(Math.round(density), currentTextColor, 6 * density, 4 * density)
        }
    }
}
