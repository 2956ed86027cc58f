package app.search.autosuggest

import com.library.zomato.ordering.searchv14.view.AutoSuggestionTabsFragment
import q8.r.t

class EmptyStateObserver<T>(val fragment : AutoSuggestionTabsFragment): t<Void?> {
    override fun Jm(Void: Void?) {
        // Falls back only while no tab data has arrived. Once tabs exist, this signal is ignored.
        if(fragment.viewModel?.mellaVio?.value == null){
            fragment.showAutoSuggestFragment()
        }
    }
}
