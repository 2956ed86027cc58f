package sdk.core.ui.common.utils

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

object ViewUtils2 {
    /**
     * Releases what the screen holds on the window before it goes: the soft keyboard and the
     * focused view.
     */
    @JvmStatic
    fun release(activity: Activity?) {
        val focused = activity?.currentFocus ?: return
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(focused.windowToken, 0)
        focused.clearFocus()
    }
}
