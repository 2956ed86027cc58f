package paykit.core.ui.common.utils

import android.graphics.drawable.GradientDrawable
import android.view.View
import common.ui.android.utils.colors.ColorUtils

/** This colour text ("#RRGGBB") as a colour int. */
fun String.parseColor(): Int = ColorUtils.parseColor(this)

/** A background of the fill colour, rounded by the radius (px), with a 1dp border of the colour. */
fun View.setBorder(fillColor: Int, radius: Int, borderColor: Int) {
    background = GradientDrawable().apply {
        setColor(fillColor)
        cornerRadius = radius.toFloat()
        setStroke(resources.displayMetrics.density.toInt().coerceAtLeast(1), borderColor)
    }
}
