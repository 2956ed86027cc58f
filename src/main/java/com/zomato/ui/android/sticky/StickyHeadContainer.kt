package com.zomato.ui.android.sticky

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Holds the copy of a list's section header that stays pinned at the top while the list scrolls.
 * The list's sticky decoration ([app.ui.kit.common.sticky.AccordionPayloads]) shows it, moves it
 * and reports changes to the [DataCallback], which binds the header's content.
 */
class StickyHeadContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** Told when the pinned header changes and when its visibility changes. */
    interface DataCallback {
        /** [position] is the adapter position of the header now pinned. */
        fun onDataChange(position: Int)
        fun onHeaderVisibilityChange(hasChildWithFocus: Boolean)
    }

    var dataCallback: DataCallback? = null
        private set

    fun setDataCallback(callback: DataCallback?) {
        dataCallback = callback
    }

    /** The adapter position of the pinned header, or -1 while none is pinned. */
    var stickyPosition: Int = -1
        private set

    /** Pins the header at [position]; the callback hears only of actual changes. */
    fun onStickyHeaderChanged(position: Int) {
        if (position == stickyPosition) return
        stickyPosition = position
        dataCallback?.onDataChange(position)
    }

    /** Shows or hides the pinned header, telling the callback when the state changes. */
    fun setHeaderVisible(visible: Boolean) {
        val newVisibility = if (visible) VISIBLE else INVISIBLE
        if (visibility == newVisibility) return
        visibility = newVisibility
        if (!visible) stickyPosition = -1
        dataCallback?.onHeaderVisibilityChange(hasFocus())
    }
}
