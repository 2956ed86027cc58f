@file:JvmName("ViewPaddingKt")
package com.zomato.ui.atomiclib.utils

import android.view.View

/**
 * Sets the paddings given as dimension resources (start, top, end, bottom); a side left null keeps
 * its current padding.
 */
fun View.setPaddingFromDimen(start: Int? = null, top: Int? = null, end: Int? = null, bottom: Int? = null) {
    val res = resources
    setPaddingRelative(
        start?.let { res.getDimensionPixelOffset(it) } ?: paddingStart,
        top?.let { res.getDimensionPixelOffset(it) } ?: paddingTop,
        end?.let { res.getDimensionPixelOffset(it) } ?: paddingEnd,
        bottom?.let { res.getDimensionPixelOffset(it) } ?: paddingBottom
    )
}
