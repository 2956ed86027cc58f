package com.zomato.ui.lib.organisms.snippets.video.toro.widget

import android.content.Context
import android.util.AttributeSet

/**
 * A [Container] placed inside a scrolling parent (e.g. under a collapsing app bar): nested
 * scrolling is on, so the parent scrolls together with the list.
 */
open class NestedContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Container(context, attrs, defStyleAttr) {

    init {
        isNestedScrollingEnabled = true
    }
}
