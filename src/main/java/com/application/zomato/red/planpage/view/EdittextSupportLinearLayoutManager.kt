package com.application.zomato.red.planpage.view

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A vertical list manager for pages with a text field in a row: it lays out [extraSpace] pixels
 * beyond the screen so the focused field's row stays bound while the keyboard scrolls the list;
 * [focusOffset] is how far from the top a focused row is scrolled to.
 */
class EdittextSupportLinearLayoutManager(context: Context, private val focusOffset: Int, private val extraSpace: Int) :
    LinearLayoutManager(context) {

    override fun calculateExtraLayoutSpace(state: RecyclerView.State, extraLayoutSpace: IntArray) {
        extraLayoutSpace[0] = extraSpace
        extraLayoutSpace[1] = extraSpace
    }

    override fun requestChildRectangleOnScreen(parent: RecyclerView, child: android.view.View, rect: android.graphics.Rect, immediate: Boolean, focusedChildVisible: Boolean): Boolean {
        scrollToPositionWithOffset(getPosition(child), focusOffset)
        return true
    }
}
