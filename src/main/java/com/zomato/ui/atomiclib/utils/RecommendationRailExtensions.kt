package com.zomato.ui.atomiclib.utils

import android.content.Context
import android.view.View
import androidx.core.content.res.ResourcesCompat

/** The dimension [dimenRes] in whole pixels on this context's screen. */
fun Context.spToPixel(dimenRes: Int): Int = resources.getDimensionPixelOffset(dimenRes)

/**
 * Sizes a rail card: one item a screen fills the screen's width; more share it as the rail's
 * items-a-screen count read from [itemsPerScreenRes] (a fraction such as 2.5, so the next card peeks in).
 */
fun View.applyRecommendationParams(itemsPerScreenRes: Int, itemsPerScreen: Int) {
    val perScreen = if (itemsPerScreen <= 1) 1f else ResourcesCompat.getFloat(resources, itemsPerScreenRes)
    val params = layoutParams ?: android.view.ViewGroup.LayoutParams(0, android.view.ViewGroup.LayoutParams.WRAP_CONTENT)
    params.width = (resources.displayMetrics.widthPixels / perScreen).toInt()
    layoutParams = params
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}
