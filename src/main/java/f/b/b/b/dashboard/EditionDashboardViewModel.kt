/*
 * Exposes dashboard page loads as LiveData for the screen. loadFirstPage and loadNextPage post
 * LOADING to the repository's firstPageData and nextPageData, then enqueue calls whose callbacks
 * post SUCCESS or ERROR to the same streams. Each derived stream maps those Resource updates into
 * loading flags, item lists, a title, errors, pagination state or an overlay. The items mappers
 * also write shared state back into the view model (the loaded flags, the error fields, items and
 * transactionIds), which isLoadComplete, the overlay and getFilteredItems then read. Because
 * androidx map runs its function only while its result is observed, those writes happen only while
 * the items LiveData have an active observer.
 */
package f.b.b.b.dashboard

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import app.resources3.ResourceUtils
import app.edition.deeplink.EditionDeeplinkRouter
import app.core.library.edition.dashboard.models.PaginationState
import app.lib.modules.edition.dashboard.state.DashboardRequestState
import app.edition.overlay.EditionOverlayUtils
import com.zomato.commons.network.Resource
import com.zomato.commons.network.Resource.Status.ERROR
import com.zomato.commons.network.Resource.Status.LOADING
import com.zomato.commons.network.Resource.Status.SUCCESS
import com.zomato.library.edition.R
import com.zomato.library.edition.dashboard.EditionDashboardCurator
import com.zomato.library.edition.dashboard.models.EditionDashboardRequestModel
import com.zomato.library.edition.dashboard.models.EditionDashboardResponse
import com.zomato.library.edition.misc.models.EditionDashboardErrorModel
import com.zomato.library.edition.misc.models.EditionGenericListResponse
import com.zomato.library.edition.misc.models.EditionTransactionModel
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class EditionDashboardViewModel : ViewModel() {
    /**
     * Holds the four Resource streams and the api the load methods call; every LiveData below
     * derives from it.
     */
    val repository = BaseCartItemViewHolder()
    /**
     * Passed unchanged as sequenceNumber in the requests built by loadFirstPage and loadNextPage;
     * includeFiltered below is passed the same way.
     */
    var requestSequence: String? = null

    var genericResponse: EditionGenericListResponse? = null
    var includeFiltered: Boolean = false

    // Errors
    var firstPageError: EditionDashboardErrorModel? = null
    /**
     * Set to a generic error by ItemsMapper on ERROR and cleared only by refresh; the overlay
     * shows an error only when both fields are non-null.
     */
    var nextPageError: EditionDashboardErrorModel? = null

    // Pagination
    var firstPageLoaded: Boolean = false
    /**
     * Set false on LOADING and true on either SUCCESS or ERROR, so true means the page finished,
     * not that it succeeded.
     */
    var nextPageLoaded: Boolean = false
    var pageIndex: Int? = 0
    var transactionFilter: PaginationState = PaginationState()

    /** The load in progress (a month switch starts a fresh one) and the tapped switcher row's list position. */
    var requestState: DashboardRequestState = DashboardRequestState()
    var selectedSwitchPosition: Int? = null

    /** The card image and card box errors kept from the first page, put back into later pages. */
    var cardImageValue: EditionDashboardErrorModel? = null
    var cardSectionValue: EditionDashboardErrorModel? = null

    /** A refresh-pages event for the dashboard reloads it. */
    fun handleEvent(event: app.events.Event) = refresh()

    // Data
    var items: MutableList<UniversalRvData>? = null
    /**
     * Ids matched against EditionTransactionModel.id in containsTransaction; reset to empty
     * whenever items is rebuilt from next-page or transactions data.
     */
    var transactionIds: ArrayList<String> = arrayListOf()

    /**
     * Returns null when items is null. With ids [a] and items [T(a), S, T(b), S], where S is a
     * separator, the result is [T(a), S]: a separator survives only right after a selected
     * transaction.
     */
    fun getFilteredItems(): List<UniversalRvData>? {
        if (transactionIds.isEmpty()) {
            // Without selected transactions only transactions and line separators are kept
            return items?.filter {
                // && binds tighter than ||, so this keeps any transaction, or a separator whose
                // type is "line"; other separators are dropped.
                it is EditionTransactionModel || it is SnippetConfigSeparatorType && it.type == "line"
            }
        }

        // items?.getOrNull(index) is rvData itself, and getOrNull(index - 1) is null at index 0,
        // so a leading separator is never kept here.
        return items?.filterIndexed { index: Int, rvData: UniversalRvData ->
             containsTransaction(rvData) || items?.getOrNull(index) is SnippetConfigSeparatorType &&
                        items?.getOrNull(index - 1) is EditionTransactionModel &&
                 (items?.getOrNull(index - 1) as? EditionTransactionModel)?.let { containsTransaction(it) } == true
        }
    }

    /**
     * True only while the first-page resource is LOADING; ERROR and SUCCESS both give false.
     */
    val isFirstPageLoading: LiveData<Boolean> =
        repository.firstPageData.map(LoadingStatusMapper.isFirstLoading::apply)

    val isNextPageLoading: LiveData<Boolean> =
        repository.nextPageData.map(LoadingStatusMapper.isNextLoading::apply)

    /**
     * Emits the curated list on SUCCESS and null otherwise; as a side effect it sets
     * firstPageLoaded and firstPageError, which isLoadComplete and overlayState read.
     */
    val firstPageItems: LiveData<List<UniversalRvData>?> =
        repository.firstPageData.map(ItemsMapper(ItemsMapper.DATA_SOURCE_FIRST_PAGE, this)::apply)

    /**
     * Like firstPageItems for the next page, but a SUCCESS also replaces items and clears
     * transactionIds, so every next-page load resets the selection.
     */
    val nextPageItems: LiveData<List<UniversalRvData>?> =
        repository.nextPageData.map(ItemsMapper(ItemsMapper.DATA_SOURCE_NEXT_PAGE, this)::apply)

    /**
     * Recomputed on each update of either page stream from the loaded flags, so it stays false
     * until both pages have reached SUCCESS or ERROR since their last LOADING.
     */
    val isLoadComplete: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        addSource(repository.firstPageData, CombinedStateObserver(CombinedStateObserver.COMBINED_STATE_COMPLETE, this, this@EditionDashboardViewModel))
        addSource(repository.nextPageData, CombinedStateObserver(CombinedStateObserver.COMBINED_STATE_COMPLETE, this, this@EditionDashboardViewModel))
    }

    /**
     * Null unless the first page is SUCCESS, so the title clears during a reload.
     */
    val pageTitle: LiveData<TextData?> =
        repository.firstPageData.map(PageTitleMapper.pageTitleMapper::apply)

    /**
     * Holds the PaginationState of whichever of the three sources last reached SUCCESS; next-page
     * data never updates it.
     */
    val paginationState: MediatorLiveData<PaginationState?> = MediatorLiveData<PaginationState?>().apply {
        addSource(repository.firstPageData, SuccessResponseObserver(this))
        addSource(repository.transactionsData, SuccessResponseObserver(this))
        addSource(repository.secondaryData, SuccessResponseObserver(this))
    }

    /**
     * Built from the status alone, independent of the firstPageError field: a fresh generic error
     * model on ERROR, null otherwise.
     */
    val firstPageErrorState: LiveData<EditionDashboardErrorModel?> =
        repository.firstPageData.map(ErrorModelMapper.firstPageErrorMapper::apply)

    val nextPageErrorState: LiveData<EditionDashboardErrorModel?> =
        repository.nextPageData.map(ErrorModelMapper.nextPageErrorMapper::apply)

    /**
     * Typed as MutableLiveData but built as a MediatorLiveData; refresh posts a loading overlay
     * into it, and the observers post an error overlay once both error fields are set.
     */
    val overlayState: MutableLiveData<NitroOverlayData> = MediatorLiveData<NitroOverlayData>().apply {
        addSource(repository.firstPageData, CombinedStateObserver(CombinedStateObserver.COMBINED_STATE_OVERLAY_FIRST_PAGE, this, this@EditionDashboardViewModel))
        addSource(repository.nextPageData, CombinedStateObserver(CombinedStateObserver.COMBINED_STATE_OVERLAY_NEXT_PAGE, this, this@EditionDashboardViewModel))
    }

    val isTransactionsLoading: LiveData<Boolean> =
        repository.transactionsData.map(LoadingStatusMapper.isTransactionsLoading::apply)

    /**
     * On SUCCESS replaces items with this list and clears transactionIds; other statuses yield
     * null and leave items alone.
     */
    val transactionsItems: LiveData<List<UniversalRvData>?> =
        repository.transactionsData.map(ItemsMapper(ItemsMapper.DATA_SOURCE_TRANSACTIONS, this)::apply)

    /**
     * On SUCCESS appends its list to items, which does nothing while items is still null.
     */
    val secondaryItems: LiveData<List<UniversalRvData>?> =
        repository.secondaryData.map(ItemsMapper(ItemsMapper.DATA_SOURCE_SECONDARY, this)::apply)

    val isSecondaryLoading: LiveData<Boolean> =
        repository.secondaryData.map(LoadingStatusMapper.isSecondaryLoading::apply)

    /**
     * Posting LOADING first flips firstPageLoaded back to false through the items mapper, so
     * isLoadComplete drops until the callback answers.
     */
    fun loadFirstPage() {
        val dashboardRequest = EditionDashboardRequestModel(null, null,
            includeFiltered = includeFiltered, sequenceNumber = requestSequence)
        repository.firstPageData.postValue(Resource.loading())

        // InitialPageCallback posts SUCCESS only for a body whose status is "success", and ERROR
        // otherwise.
        repository.api.fetchShimmer(EditionDeeplinkRouter.getLifecycleShimmerPath(), dashboardRequest)
            .enqueue(InitialPageCallback(repository))
    }

    /**
     * Mirrors loadFirstPage on nextPageData, calling fetchPage with NextPageCallback.
     */
    fun loadNextPage() {
        val dashboardRequest = EditionDashboardRequestModel(null, null,
            includeFiltered = includeFiltered, sequenceNumber = requestSequence)
        repository.nextPageData.postValue(Resource.loading())

        repository.api.fetchPage(EditionDeeplinkRouter.getLifecyclePagePath(), dashboardRequest)
            .enqueue(NextPageCallback(repository))
    }

    /**
     * False for null or any non-transaction row.
     */
    fun containsTransaction(data: UniversalRvData?): Boolean {
        return data is EditionTransactionModel &&
                transactionIds.contains(data.id)
    }

    /**
     * Errors are cleared first so the overlay check cannot see failures from an earlier load; both
     * requests are then enqueued back to back without waiting for each other.
     */
    fun refresh() {
        firstPageError = null
        nextPageError = null
        overlayState.postValue(EditionOverlayUtils.buildLoadingOverlayData(false))
        loadFirstPage()
        loadNextPage()
    }

    companion object {
        /**
         * Copies six pagination fields from the response; a null response gives null, which
         * SuccessResponseObserver posts as is.
         */
        fun mapResponse(response: EditionDashboardResponse?): PaginationState? {
            return response?.let {
                PaginationState(it.isMoreAvailable,
                    it.startSequence, it.startDate, it.startFile, it.transactionType,
                    it.dateID )
            }
        }
    }

    /**
     * All four instances behave the same, returning true only for LOADING.
     */
    private class LoadingStatusMapper :
        Function<Resource<EditionDashboardResponse>, Boolean> {
        companion object {
            val isFirstLoading = LoadingStatusMapper()
            val isNextLoading = LoadingStatusMapper()
            val isTransactionsLoading = LoadingStatusMapper()
            val isSecondaryLoading = LoadingStatusMapper()
        }

        override fun apply(input: Resource<EditionDashboardResponse>): Boolean {
            return input.status == LOADING
        }
    }

    /**
     * One class serves two mediators: COMPLETE must be paired with a Boolean mediator and the
     * overlay kinds with a NitroOverlayData one, since kind picks the value posted.
     */
    private class CombinedStateObserver(private val kind: Int,
                                        private val mediator: MediatorLiveData<*>,
                                        private val viewModel: EditionDashboardViewModel)
        : Observer<Resource<EditionDashboardResponse>> {

        companion object {
            const val COMBINED_STATE_COMPLETE = 0
            const val COMBINED_STATE_OVERLAY_FIRST_PAGE = 2
            const val COMBINED_STATE_OVERLAY_NEXT_PAGE = 3
        }

        @Suppress("UNCHECKED_CAST")
        override fun onChanged(t: Resource<EditionDashboardResponse>) {
            // mediator is typed MediatorLiveData<*> to accept both mediators; this unchecked cast
            // lets either kind post its value.
            val state = (mediator as MediatorLiveData<Any>)
            when (kind) {
                COMBINED_STATE_COMPLETE -> state.postValue(viewModel.firstPageLoaded && viewModel.nextPageLoaded)
                COMBINED_STATE_OVERLAY_FIRST_PAGE, COMBINED_STATE_OVERLAY_NEXT_PAGE -> {
                    // The incoming update itself is not read, only the shared error fields; if
                    // either page has no error recorded, no overlay is posted.
                    if (viewModel.firstPageError == null || viewModel.nextPageError == null)
                        return

                    val errorText = ResourceUtils.getString(R.string.error_generic)

                    // The retry action calls refresh, which clears both errors and reloads both
                    // pages.
                    state.postValue(EditionOverlayUtils.buildErrorOverlayData(-1, errorText, "") {
                        viewModel.refresh()
                    })
                }
            }
        }
    }

    /**
     * kind picks which stream's rules apply; an unknown kind yields null without touching the view
     * model.
     */
    private class ItemsMapper(private val kind: Int,
                              private val viewModel: EditionDashboardViewModel) :
        Function<Resource<EditionDashboardResponse>, List<UniversalRvData>?> {
        companion object {
            const val DATA_SOURCE_FIRST_PAGE = 1
            const val DATA_SOURCE_NEXT_PAGE = 0
            const val DATA_SOURCE_TRANSACTIONS = 2
            const val DATA_SOURCE_SECONDARY = 3
        }

        override fun apply(input: Resource<EditionDashboardResponse>): List<UniversalRvData>? {
            val dataSource = input.data
            return when (kind) {
                DATA_SOURCE_FIRST_PAGE, DATA_SOURCE_NEXT_PAGE -> when (input.status) {
                    SUCCESS -> {
                        // Mark Page Loaded
                        if (kind == DATA_SOURCE_FIRST_PAGE) {
                            viewModel.firstPageLoaded = true
                        } else {
                            viewModel.nextPageLoaded = true
                        }

                        val list = EditionDashboardCurator.buildDashboardItems(dataSource?.items)
                        // Only next-page success rebuilds items; first-page success returns its
                        // list without storing it.
                        if (kind == DATA_SOURCE_NEXT_PAGE) {
                            viewModel.items = list.toMutableList()
                            viewModel.transactionIds = arrayListOf()
                        }
                        list
                    }
                    ERROR -> {
                        if (kind == DATA_SOURCE_FIRST_PAGE) {
                            viewModel.firstPageLoaded = true
                            // ERROR counts as loaded so isLoadComplete can turn true even when a
                            // page fails.
                            viewModel.firstPageError = EditionDashboardErrorModel(title = TextData(ResourceUtils.getString(R.string.error_generic)))
                        } else {
                            viewModel.nextPageLoaded = true
                            viewModel.nextPageError = EditionDashboardErrorModel(title = TextData(ResourceUtils.getString(R.string.error_generic)))
                        }

                        null
                    }
                    LOADING -> {
                        // LOADING resets only the flag, not the error field; refresh clears errors
                        // separately.
                        if (kind == DATA_SOURCE_FIRST_PAGE)
                            viewModel.firstPageLoaded = false else
                            viewModel.nextPageLoaded = false

                        null
                    }
                }
                DATA_SOURCE_TRANSACTIONS -> {
                    when (input.status) {
                        SUCCESS -> {
                            val list = EditionDashboardCurator.buildDashboardItems(dataSource?.items)
                            viewModel.items = list.toMutableList()
                            viewModel.transactionIds = arrayListOf()
                            list
                        }
                        else -> null
                    }
                }
                DATA_SOURCE_SECONDARY -> {
                    when (input.status) {
                        SUCCESS -> {
                            val list = EditionDashboardCurator.buildDashboardItems(dataSource?.items)
                            viewModel.items?.addAll(list)
                            list
                        }
                        else -> null
                    }
                }
                else -> null
            }
        }
    }

    private class PageTitleMapper : Function<Resource<EditionDashboardResponse>, TextData?> {
        companion object {
            val pageTitleMapper = PageTitleMapper()
        }

        override fun apply(input: Resource<EditionDashboardResponse>): TextData? {
            return when (input.status) {
                SUCCESS -> input.data?.pageTitle
                else -> null
            }
        }
    }

    private class SuccessResponseObserver(private val mediator: MediatorLiveData<PaginationState?>) :
        Observer<Resource<EditionDashboardResponse>> {
        override fun onChanged(t: Resource<EditionDashboardResponse>) {
            // Non-success updates are skipped, so paginationState keeps its previous value.
            if (t?.status != SUCCESS) return

            mediator.postValue(mapResponse(t.data))
        }
    }

    private class ErrorModelMapper : Function<Resource<EditionDashboardResponse>, EditionDashboardErrorModel?> {
        companion object {
            val firstPageErrorMapper = ErrorModelMapper()
            val nextPageErrorMapper = ErrorModelMapper()
        }

        /**
         * Every ERROR gives the same generic message, whatever message the callback posted.
         */
        override fun apply(input: Resource<EditionDashboardResponse>): EditionDashboardErrorModel? {
            return when (input.status) {
                ERROR -> EditionDashboardErrorModel(title = TextData(ResourceUtils.getString(R.string.error_generic)))
                else -> null
            }
        }
    }
}
