package com.zomato.ui.atomiclib.utils

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Sizes a snippet view for a list row: [viewWidth] is the share of the screen width it takes (1 or
 * more fills the row), [viewHeight] 1 wraps its content and any other value fills the row's height.
 */
fun View.applySnippetParams(viewWidth: Float, viewHeight: Int) {
    val width = if (viewWidth >= 1f) {
        ViewGroup.LayoutParams.MATCH_PARENT
    } else {
        (resources.displayMetrics.widthPixels * viewWidth).toInt()
    }
    val height = if (viewHeight == 1) ViewGroup.LayoutParams.WRAP_CONTENT else ViewGroup.LayoutParams.MATCH_PARENT
    layoutParams = RecyclerView.LayoutParams(width, height)
}
