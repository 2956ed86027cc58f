package com.zomato.ui.atomiclib.utils

import android.graphics.drawable.GradientDrawable
import android.view.View

/**
 * Gives the view a background of [backgroundColor] whose top corners are rounded by [topRadius]
 * (px; the bottom corners stay square) with a border of [borderColor], [strokeWidth] px wide
 * (rounded to whole pixels).
 */
fun View.setBorderBackground(backgroundColor: Int, topRadius: Float, borderColor: Int, strokeWidth: Float) {
    background = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        setColor(backgroundColor)
        cornerRadii = floatArrayOf(topRadius, topRadius, topRadius, topRadius, 0f, 0f, 0f, 0f)
        setStroke(Math.round(strokeWidth), borderColor)
    }
}
