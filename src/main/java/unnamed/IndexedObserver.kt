package unnamed

import androidx.lifecycle.Observer
import com.library.zomato.ordering.searchv14.AutoSuggestionV14Fragment
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Shows one of the suggestion page's lists: [index] 0 is the suggestions for the typed query, 1 the
 * blank state (shown only while the search bar is empty). Loading shows the loader; a failure shows
 * the no-content overlay, whose retry reloads that same list.
 */
class IndexedObserver(
    private val index: Int,
    private val fragment: AutoSuggestionV14Fragment
) : Observer<Resource<List<UniversalRvData>>> {

    override fun onChanged(value: Resource<List<UniversalRvData>>) {
        if (index == 1 && !fragment.viewContract?.getSearchBar()?.text.isNullOrEmpty()) return
        when (value.status) {
            Resource.Status.SUCCESS -> {
                AutoSuggestionV14Fragment.hideOverlay(fragment)
                fragment.adapter?.setItems(value.data)
            }
            Resource.Status.ERROR -> fragment.showNoContentOverlay(index == 1)
            Resource.Status.LOADING -> AutoSuggestionV14Fragment.showLoadingOverlay(fragment)
        }
    }
}
