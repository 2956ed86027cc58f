package com.zomato.ui.android.utils

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

object ViewUtils {
    /** Hides the soft keyboard of the activity's focused view. */
    @JvmStatic
    fun hideKeyboard(activity: Activity?) {
        val focused = activity?.currentFocus ?: return
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.hideSoftInputFromWindow(focused.windowToken, 0)
    }

    /** Height of the screen in pixels. */
    @JvmStatic
    fun getScreenHeight(): Int = android.content.res.Resources.getSystem().displayMetrics.heightPixels

    /** Sets the view's layout height in pixels (no change when it has no layout params yet). */
    @JvmStatic
    fun setLayoutHeight(view: android.view.View?, height: Int) {
        val params = view?.layoutParams ?: return
        params.height = height
        view.layoutParams = params
    }
}
