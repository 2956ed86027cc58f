package com.zomato.ui.atomiclib.utils

import android.view.View
import android.view.ViewTreeObserver

/** Runs [block] once, with this view, after its next layout pass. */
fun <T : View> T.runAfterLayout(block: (T) -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            viewTreeObserver.removeOnGlobalLayoutListener(this)
            block(this@runAfterLayout)
        }
    })
}
