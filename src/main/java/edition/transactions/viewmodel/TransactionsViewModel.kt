/*
 * Fetches transactions from the rewards-history path and turns the repository's two result streams
 * into what the fragment observes. loadTransactions posts loading on primaryResult and enqueues
 * the first request; primaryResult is mapped into the items, overlay, page title and toolbar
 * model, while secondaryResult, fed by the adapter's load-more, becomes secondaryItems.
 * requestModel is the cursor both requests send. The mappings are androidx map transformations, so
 * each runs only while its LiveData has an active observer.
 */
package edition.transactions.viewmodel

import androidx.lifecycle.LiveData
import com.zomato.commons.network.Resource
import com.zomato.library.edition.R
import com.zomato.library.edition.misc.helpers.EditionGenericListCurator
import com.zomato.library.edition.misc.models.ZEditionToolbarModel
import com.zomato.library.edition.transactions.EditionTransactionRequestModel
import com.zomato.library.edition.transactions.EditionTransactionResponse
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import app.edition.deeplink.EditionDeeplinkRouter
import app.edition.overlay.EditionOverlayUtils
import app.resources3.ResourceUtils
import androidx.lifecycle.map
import androidx.arch.core.util.Function
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class TransactionsViewModel(val repository: TransactionRepository) : ViewModel() {

    /**
     * Sent as-is by loadTransactions and onLoadMore, and rewritten field by field in place by
     * updateRequestModel.
     */
    var requestModel: EditionTransactionRequestModel = EditionTransactionRequestModel()

    companion object {
        // Carries the paging cursor of the last response into the next request.
        fun updateRequestModel(
            viewModel: TransactionsViewModel,
            response: EditionTransactionResponse?
        ) {
            // Every field is overwritten, even with null: a success whose data is null clears the
            // cursor and sets isMoreAvailable to null, which hasMore reads as false.
            viewModel.requestModel.isMoreAvailable = response?.isMoreAvailable
            viewModel.requestModel.startSequence = response?.startSequence
            viewModel.requestModel.startDate = response?.startDate
            viewModel.requestModel.startFile = response?.startFile
            viewModel.requestModel.transactionType = response?.transactionType
            viewModel.requestModel.dateIdentifier = response?.dateID
        }

        // Builds the view model around the given repository when ViewModelProvider asks for one.
        class TransactionsViewModelFactory(val repository: TransactionRepository) :
            ViewModelProvider.NewInstanceFactory() {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return TransactionsViewModel(repository) as? T ?: super.create(modelClass)
            }
        }
    }

    /**
     * Posting loading first makes the overlay show loading; the result then arrives through
     * PrimaryTransactionCallback. The error overlay's retry calls this again with the current
     * requestModel.
     */
    fun loadTransactions() {
        repository.primaryResult.postValue(Resource.loading())
        repository.service.fetchTransactions(
            EditionDeeplinkRouter.getRewardsHistoryPath(),
            requestModel
        ).enqueue(PrimaryTransactionCallback(repository))
    }

    /**
     * Emits the page title only for a success; loading and error give null, which TitleObserver
     * skips.
     */
    object PageTitleMapper : Function<Resource<EditionTransactionResponse>, TextData?> {
        override fun apply(resource: Resource<EditionTransactionResponse>): TextData? = resource.run {
            if (status == Resource.Status.SUCCESS) {
                data?.pageTitle
            } else {
                null
            }
        }
    }

    object ToolbarModelMapper : Function<Resource<EditionTransactionResponse>, ZEditionToolbarModel?> {
        override fun apply(resource: Resource<EditionTransactionResponse>): ZEditionToolbarModel? {
            // The early return covers loading, error and a success without toolbarModel; otherwise
            // the response's model is converted into a ZEditionToolbarModel.
            val toolbarModel =
                if (resource.status == Resource.Status.SUCCESS && resource.data?.toolbarModel != null) {
                    resource.data?.let { ZEditionToolbarModel.fromEditionToolbarModel(it.toolbarModel) }
                } else {
                    return null
                }
            return toolbarModel
        }
    }

    val items: LiveData<List<UniversalRvData>?> =
        repository.primaryResult.map(TransactionListMapper(0, this)::apply)

    // Type 0 maps the first page, type 1 the pages loaded afterwards.
    class TransactionListMapper(private val type: Int, private val viewModel: TransactionsViewModel) :
        Function<Resource<EditionTransactionResponse>, List<UniversalRvData>?> {
        override fun apply(resource: Resource<EditionTransactionResponse>): List<UniversalRvData>? {
            val response =
                when (type) {
                    0, 1 -> resource
                    else -> throw NullPointerException()
                }
            // Loading and error map to null, so observers get null rather than an empty list; a
            // success passes the response items through EditionGenericListCurator.
            return when (response.status) {
                Resource.Status.SUCCESS -> {
                    // Each success of either stream moves the cursor, so it follows whichever
                    // successful result was mapped last.
                    updateRequestModel(viewModel, response.data)
                    EditionGenericListCurator.curate(response.data?.items)
                }
                else -> null
            }
        }
    }

    val secondaryItems: LiveData<List<UniversalRvData>?> =
        repository.secondaryResult.map(TransactionListMapper(1, this)::apply)

    /**
     * Overlay state follows the first-page stream only, so load-more results never change the
     * overlay.
     */
    val overlayData: LiveData<NitroOverlayData?> =
        repository.primaryResult.map(object : Function<Resource<EditionTransactionResponse>, NitroOverlayData?> {
            override fun apply(resource: Resource<EditionTransactionResponse>): NitroOverlayData? {
                return when (resource.status) {
                    Resource.Status.SUCCESS -> EditionOverlayUtils.buildLoadingOverlayData(false)
                    // Uses the callback's message, or the generic string when it has none, and
                    // wires retry to loadTransactions.
                    Resource.Status.ERROR -> EditionOverlayUtils.buildErrorOverlayData(
                        -1,
                        resource.message
                            ?: ResourceUtils.getString(R.string.something_went_wrong_generic),
                        ""
                    ) { loadTransactions() }
                    Resource.Status.LOADING -> EditionOverlayUtils.buildLoadingOverlayData(true)
                }
            }
        }::apply)

    /**
     * Title and toolbar follow primaryResult only, so they change on first-page results and not on
     * load-more pages.
     */
    val pageTitle: LiveData<TextData?> =
        repository.primaryResult.map(PageTitleMapper::apply)
    val toolbarModel: LiveData<ZEditionToolbarModel?> =
        repository.primaryResult.map(ToolbarModelMapper::apply)

}
