/*
 * Drives paging for the transactions list adapter. onLoadMore posts loading on secondaryResult and
 * requests the next page with the view model's shared requestModel, whose cursor the last
 * successful mapping set; the reply comes back through SecondaryTransactionCallback. hasMore reads
 * the same model, so paging stops once a response leaves isMoreAvailable false or null.
 */
package edition.transactions.viewmodel

import android.content.Context
import app.edition.deeplink.EditionDeeplinkRouter
import app.edition.snippets.EditionGroupBinder
import app.ui.viewholder.GroupViewHolder
import com.zomato.commons.network.Resource
import com.zomato.library.edition.transactions.EditionTransactionsFragment
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

class TransactionsAdapterListener(private val fragment: EditionTransactionsFragment) :
    UniversalAdapter.LoadMoreHandler {
    // Loads the next page into the secondary result.
    override fun onLoadMore(adapter: Any?) {
        val viewModel = fragment.getViewModel()
        val repository = viewModel.repository
        repository.secondaryResult.postValue(Resource.loading())
        repository.service.fetchTransactions(
            EditionDeeplinkRouter.getRewardsHistoryPath(),
            viewModel.requestModel
        ).enqueue(SecondaryTransactionCallback(repository))
    }

    override fun createBinder(context: Context): GroupViewHolder =
        EditionGroupBinder(context, this)

    override fun hasMore(): Boolean {
        return fragment.getViewModel().requestModel.run {
            // Null counts as no more pages, as after updateRequestModel copies a null response.
            isMoreAvailable ?: false
        }
    }
    override fun getSpanCount() = 4
}
