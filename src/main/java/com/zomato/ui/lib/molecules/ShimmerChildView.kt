/*
 * Paints a plain view with a flat grey rounded-rectangle background, set once at construction.
 */
package com.zomato.ui.lib.molecules

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View

/** One grey rounded bar of a [ShimmerView] placeholder. */
open class ShimmerChildView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    init {
        background = GradientDrawable().apply {
            setColor(Color.parseColor("#E8EBF0"))
            // 4 dp converted to pixels, so at density 2.0 the corner radius is 8 px.
            cornerRadius = 4 * resources.displayMetrics.density
        }
    }
}
