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

    /** Width of the screen in pixels. */
    @JvmStatic
    fun getScreenWidth(): Int = android.content.res.Resources.getSystem().displayMetrics.widthPixels
}
