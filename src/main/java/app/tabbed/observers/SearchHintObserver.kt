/*
 * Observer that sets the search bar hint by taking the first non-blank placeholder from the
 * fragment's own data, then from the observed header, then from a string resource.
 */
package app.tabbed.observers

import app.home.menu.data.SearchSnippetHeaderData
import app.resources3.ResourceUtils
import com.application.zomato.tabbed.fragment.TabsFragment
import androidx.lifecycle.Observer

class SearchHintObserver<T>(private val fragment: TabsFragment) : Observer<T> {

    override fun onChanged(value: T) {
        val data = value as SearchSnippetHeaderData?
        val placeholder = fragment.searchBarData?.placeHolder?.takeIf { !it.isBlank() }
        val placeholder1 = data?.searchBarData?.placeHolder?.takeIf { !it.isBlank() }
        // For example, a fragment placeholder of "  " is blank and skipped, and a header
        // placeholder of "Search" becomes the hint.
        val hint =
            placeholder ?: placeholder1 ?: ResourceUtils.getString(2131824064)
        // Nothing happens when the search bar is null.
        fragment.searchBar?.hint = hint
    }
}
