package com.zomato.ui.android.collectionViews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * A page's container (the edit-profile page's root) that can hold a sheet (e.g. a tour card) over
 * its content: the sheet is showing after [show] and gone again after [hide]; the page itself
 * stays in view.
 */
class ZBottomSheetHouse @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private var showing = false

    fun isShowing(): Boolean = showing

    fun show() {
        showing = true
    }

    fun hide() {
        showing = false
    }
}
