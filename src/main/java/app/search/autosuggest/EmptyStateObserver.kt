/*
 * Reacts to a bare notification by showing the plain autosuggest fragment, but only while the view
 * model's tab LiveData still holds no value.
 */
package app.search.autosuggest

import com.library.zomato.ordering.searchv14.view.AutoSuggestionTabsFragment
import androidx.lifecycle.Observer

class EmptyStateObserver<T>(val fragment : AutoSuggestionTabsFragment): Observer<Void?> {
    override fun onChanged(Void: Void?) {
        if(fragment.viewModel?.mellaVio?.value == null){
            fragment.showAutoSuggestFragment()
        }
    }
}
