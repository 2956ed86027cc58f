/*
 * Turns the keyboard's Done action into a query submission. The current search bar text goes to
 * every listener registered on the fragment, and then the keyboard is hidden.
 */
package app.search.autosuggest

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.resources3.KeyboardPaddingHelper
import com.library.zomato.ordering.R
import com.library.zomato.ordering.searchv14.view.AutoSuggestionTabsFragment
import com.zomato.ui.atomiclib.molecules.VSearchBar

class SearchEditorActionListener(val fragment: AutoSuggestionTabsFragment) : TextView.OnEditorActionListener{
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            // The text is null when the fragment has no view or no search bar, and listeners still
            // receive that null.
            val query = fragment.view?.findViewById<VSearchBar>(R.id.search_edit_text)?.text
            fragment.listeners.forEach {
                it.onQuerySubmitted(query)
            }
            KeyboardPaddingHelper.hideKeyboard(fragment.activity)
            // Returning true consumes Done; any other action returns false, so the default editor
            // handling still runs.
            return true
        }
        return false
    }

}
