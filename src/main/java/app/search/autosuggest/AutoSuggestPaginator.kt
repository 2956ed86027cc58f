/*
 * Adapts the autosuggest view model to a paging adapter-item factory. The ReferralRenderer it
 * creates calls back into onLoadMore and hasMore, and both forward to the view model. With no view
 * model, loading does nothing and hasMore is false.
 */
package app.search.autosuggest

import android.content.Context
import app.home.bookmark.AdapterItemFactory
import app.home.bookmark.ReferralRenderer
import app.ui.viewholder.GroupViewHolder
import com.library.zomato.ordering.searchv14.viewmodels.AutoSuggestViewModel

class AutoSuggestPaginator(@JvmField val viewModel: AutoSuggestViewModel? = null) : AdapterItemFactory() {

    override fun onLoadMore(data: Any?) {
        // A Filter payload reloads results with the applied filters; any other payload, null
        // included, fetches the next page.
        if (data is ReferralRenderer.Payloads.Filter) {
            viewModel?.getAutoSuggestionDataWithAppliedFilters()
        } else {
            viewModel?.getAutoSuggestionLoadMoreData()
        }
    }

    override fun hasMore(): Boolean =
        viewModel?.hasMore ?: false

    override fun createBinder(context: Context): GroupViewHolder {
        return ReferralRenderer(context, this)
    }

}
