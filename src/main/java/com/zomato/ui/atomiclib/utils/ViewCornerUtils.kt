package com.zomato.ui.atomiclib.utils

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.TextView

/**
 * Colours an icon-font glyph [view] with [color]; [pressedColor] (else [color]) while pressed,
 * [disabledColor] (else [color]) while disabled.
 */
fun applyIconColor(view: TextView, color: Int, pressedColor: Int?, disabledColor: Int?) {
    val states = arrayOf(
        intArrayOf(android.R.attr.state_pressed),
        intArrayOf(-android.R.attr.state_enabled),
        intArrayOf()
    )
    view.setTextColor(android.content.res.ColorStateList(states, intArrayOf(pressedColor ?: color, disabledColor ?: color, color)))
}

/** Rounds [view]'s top corners by [radius] pixels; the bottom corners stay square. */
fun applyTopCornerRadius(view: View, radius: Float) {
    view.outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(0, 0, view.width, view.height + radius.toInt(), radius)
        }
    }
    view.clipToOutline = true
}
