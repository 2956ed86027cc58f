/*
 * Drives paging for the dashboard list. hasMore reads the view model's transactionFilter, and
 * onLoadMore updates the switcher and asks the repository for the next page using that filter's
 * date, sequence, file and type fields. createBinder supplies an EditionViewHolder, and the
 * adapter is given a span count of 4.
 */
package edition.dashboard.listeners

import android.content.Context
import com.zomato.library.edition.dashboard.models.EditionDashboardRequestModel
import com.zomato.library.edition.dashboard.views.EditionDashboardFragment
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import edition.common.views.EditionViewHolder
import app.ui.viewholder.GroupViewHolder

class UniversalAdapterCallback(private val fragment: EditionDashboardFragment) : UniversalAdapter.LoadMoreHandler {
    override fun hasMore(): Boolean {
        // A null isMoreAvailable counts as no more pages, so loading stops.
        return fragment.viewModel.transactionFilter.isMoreAvailable ?: false
    }

    override fun onLoadMore(payload: Any?) {
        // Called with false and false before the page request is sent.
        fragment.updateSwitcherState(false, false)
        val viewModel = fragment.viewModel
        val repository = viewModel.repository
        viewModel.transactionFilter.run {
            // Posts the loading state and requests the next dashboard page
            repository.fetchPage(EditionDashboardRequestModel(
                null,
                dateID,
                isMoreAvailable,
                startSequence,
                startDate,
                startFile,
                transactionType
            ))
        }
    }

    override fun createBinder(context: Context): GroupViewHolder {
        return EditionViewHolder(context,this)
    }

    override fun getSpanCount(): Int {
        return 4
    }
}
