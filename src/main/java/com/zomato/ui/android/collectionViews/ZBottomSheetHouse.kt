package com.zomato.ui.android.collectionViews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * A container at the bottom of a screen that holds a sheet (e.g. a tour card) over the content:
 * hidden until [show], gone again after [hide].
 */
class ZBottomSheetHouse @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    init {
        visibility = View.GONE
    }

    fun isShowing(): Boolean = visibility == View.VISIBLE

    fun show() {
        visibility = View.VISIBLE
    }

    fun hide() {
        visibility = View.GONE
    }
}
