/*
 * Forwards back navigation through the AdapterItemFactory hooks to the fragment's view model.
 */
package app.pro.planPage.v2.listeners

import app.home.bookmark.AdapterItemFactory
import com.application.zomato.pro.planPage.v2.view.RalteVioV2Fragment

class RalteVioBackHandler(val fragment: RalteVioV2Fragment):
    AdapterItemFactory() {
    override fun hasMore(): Boolean {
        // A null view model counts as nothing to go back to.
        return fragment.viewModel?.canGoBack() == true
    }

    override fun onLoadMore(adapter: Any?) {
        fragment.viewModel?.onBackPressed()
    }
}
