package app.location.search.ui

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.resources3.KeyboardPaddingHelper
import com.library.zomato.ordering.location.search.ui.LocationSearchFragment

/**
 * The search bar's "done" key closes the keyboard; the typed text is already being searched as it
 * changes. Other editor actions are left to the default handling.
 */
class EditorActionListener(val fragment: LocationSearchFragment) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId != EditorInfo.IME_ACTION_DONE) return false
        KeyboardPaddingHelper.hideKeyboard(fragment.activity)
        return true
    }
}
