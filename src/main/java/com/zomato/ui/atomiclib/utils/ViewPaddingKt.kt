@file:JvmName("ViewPaddingKt")
package com.zomato.ui.atomiclib.utils

import android.view.View
import android.widget.TextView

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

/**
 * Sets the start padding, in pixels, of a snippet placed in a container (the gap between the
 * container's decoration and the snippet); the other sides keep their padding.
 */
fun View.setChildPadding(startPx: Int) {
    setPaddingRelative(startPx, paddingTop, paddingEnd, paddingBottom)
}

/** A text's vertical padding, given as dimension resources (top, bottom); a side left null keeps its padding. */
fun TextView.setTextPadding(top: Int? = null, bottom: Int? = null) = setPaddingFromDimen(top = top, bottom = bottom)
