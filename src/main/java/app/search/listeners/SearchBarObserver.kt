/*
 * Binds emitted SearchBarData to the search fragment's VSearchBar and stores it on the fragment.
 * Null hides the bar. Otherwise the bar is shown and gets its leading icon, a fixed left icon
 * background, a hint and its text. An impression is tracked for the trailing icon, and a
 * FilterPillClickListener is attached to the right filter.
 */
package app.search.listeners

import android.view.View
import app.ui.tracking.events.trackImpression
import app.resources3.ResourceUtils
import app.tracking.analytics.AnalyticsTracker
import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.FilterActionData
import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.zomato.ui.atomiclib.molecules.VSearchBar
import com.zomato.ui.lib.data.tab.SearchBarData
import androidx.lifecycle.Observer

class SearchBarObserver constructor(private val fragment: SearchV14Fragment) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        val searchBarData = o as SearchBarData?
        fragment.searchBarData = searchBarData
        if (searchBarData == null) {
            fragment.requireView().findViewById<VSearchBar>(R.id.searchBar).visibility = View.GONE
        } else {
            fragment.requireView().findViewById<VSearchBar>(R.id.searchBar).visibility =
                View.VISIBLE
            val data = searchBarData.leadingIcon
            if (data != null) {
                fragment.requireView().findViewById<VSearchBar>(R.id.searchBar).setupLeftIcon(data)
            }
            fragment.requireView().findViewById<VSearchBar>(R.id.searchBar)
                .setLeftIconBackground(ResourceUtils.getDrawable(R.drawable.nitro_toolbar_feedback))
            // Uses a fixed hint string when the data has no placeholder.
            fragment.requireView().findViewById<VSearchBar>(R.id.searchBar).hint =
                searchBarData.placeHolder ?: ResourceUtils.getString(
                    R.string.tabbed_order_search_hint
                )
            val string: String

            // A missing searchText or a null text both give an empty string, so the bar text is
            // always replaced and never keeps an old query.
            val searchText = searchBarData.searchText
            if (searchText != null) {
                string = searchText.text ?: ""
            } else {
                string = ""
            }
            fragment.setSearchBarText(string)

            AnalyticsTracker.instance.trackImpression(searchBarData.trailingIconData)
            fragment.requireView().findViewById<VSearchBar>(R.id.searchBar)
                .setRightFilter(searchBarData.trailingIconData)
            fragment.requireView().findViewById<VSearchBar>(R.id.searchBar)
                .setRightFilterClickListener(
                    FilterPillClickListener(
                        fragment, searchBarData,
                        searchBarData.trailingIconData?.clickAction?.actionData as? FilterActionData
                    )
                )
        }
    }
}
