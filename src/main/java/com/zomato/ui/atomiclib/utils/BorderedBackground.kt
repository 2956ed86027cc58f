package com.zomato.ui.atomiclib.utils

import android.graphics.drawable.GradientDrawable
import android.view.View

/**
 * Gives [view] a background of [bgColor] with [cornerRadius] (px) and a border of [borderColor]
 * [borderWidth] pixels wide.
 */
fun setBorderedBackground(view: View?, bgColor: Int, cornerRadius: Float, borderColor: Int, borderWidth: Int) {
    if (view == null) return
    view.background = GradientDrawable().apply {
        setColor(bgColor)
        this.cornerRadius = cornerRadius
        setStroke(borderWidth, borderColor)
    }
}
