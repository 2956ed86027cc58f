package app.ui.utils

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Drops the focus held inside the view's window (an input being typed in) and hides the soft
 * keyboard it raised.
 */
fun clearViewFocus(view: View?) {
    val focused = view?.rootView?.findFocus() ?: return
    focused.clearFocus()
    (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
        ?.hideSoftInputFromWindow(focused.windowToken, 0)
}
