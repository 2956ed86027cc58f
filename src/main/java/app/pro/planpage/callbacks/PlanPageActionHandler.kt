/*
 * Load-more callbacks: more is reported while the view model's progress is visible, and a
 * load-more request calls the view model's showError.
 */
package app.pro.planpage.callbacks

import app.home.bookmark.AdapterItemFactory
import com.application.zomato.pro.planPage.v1.view.RalteVioFragment

class PlanPageActionHandler(private val planPageFragment: RalteVioFragment): AdapterItemFactory() {
    override fun hasMore(): Boolean {
        return planPageFragment.viewModel?.isProgressVisible == true
    }

    override fun onLoadMore(adapter: Any?) {
        planPageFragment.viewModel?.showError()
    }
}
