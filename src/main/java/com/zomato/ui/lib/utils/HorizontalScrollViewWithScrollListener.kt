/*
 * HorizontalScrollView that hands every scroll position change to one optional listener once the
 * framework has handled the change.
 */
package com.zomato.ui.lib.utils

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView

class HorizontalScrollViewWithScrollListener : HorizontalScrollView{

    interface OnScrollChangedListener {

        fun onScrolled(l: Int, t: Int, oldl: Int, oldt: Int)
    }

    /**
     * Holds at most one listener; setting a new one replaces the old, and null stops forwarding.
     */
    var scrollListener: OnScrollChangedListener? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // Runs after super so the view's own scroll handling is already done when the listener
        // sees the new and old offsets.
        scrollListener?.onScrolled(l, t, oldl, oldt)
    }

    fun setOnScrollChangedListener(onScrollChangedListener: OnScrollChangedListener) {
        scrollListener = onScrollChangedListener
    }


}
