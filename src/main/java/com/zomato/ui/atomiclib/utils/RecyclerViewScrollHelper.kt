package com.zomato.ui.atomiclib.utils

import androidx.recyclerview.widget.RecyclerView

/**
 * Scrolls a list to its top and tells [scrollCompleteListener] once the list comes to rest after
 * a scroll.
 */
class RecyclerViewScrollHelper(private val recyclerView: RecyclerView) {

    interface ScrollCompleteListener {
        fun onScrollComplete()
    }

    var scrollCompleteListener: ScrollCompleteListener? = null

    private var scrolling = false

    init {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    scrolling = true
                } else if (scrolling) {
                    scrolling = false
                    scrollCompleteListener?.onScrollComplete()
                }
            }
        })
    }

    /** Smooth-scrolls to the first item; a list already at rest there completes at once. */
    fun scrollToTop() {
        if (!recyclerView.canScrollVertically(-1)) {
            scrollCompleteListener?.onScrollComplete()
            return
        }
        recyclerView.smoothScrollToPosition(0)
    }
}
