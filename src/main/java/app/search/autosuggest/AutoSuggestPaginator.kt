package app.search.autosuggest

import android.content.Context
import app.home.bookmark.AdapterItemFactory
import app.home.bookmark.ReferralRenderer
import app.ui.viewholder.GroupViewHolder
import com.library.zomato.ordering.searchv14.viewmodels.AutoSuggestViewModel

class AutoSuggestPaginator(@JvmField val viewModel: AutoSuggestViewModel? = null) : AdapterItemFactory() {

    /**
     * A filter payload refetches with the applied filters, and any other payload, including null,
     * loads the next page.
     */
    override fun loadMore(data: Any?) {
        if (data is ReferralRenderer.Payloads.Filter) {
            viewModel?.getAutoSuggestionDataWithAppliedFilters()
        } else {
            viewModel?.getAutoSuggestionLoadMoreData()
        }
    }

    /**
     * Without a view model there is never more to load, and loadMore does nothing.
     */
    override val hasMoreItems: Boolean
        get() = viewModel?.hasMore ?: false

    override fun createLoaderViewHolder(context: Context): GroupViewHolder {
        return ReferralRenderer(context, this)
    }

}
