package com.library.zomato.ordering.searchv14.viewmodels

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.http.Callback
import app.search.data.SearchResultsRepo
import com.library.zomato.ordering.searchv14.data.SearchResultType
import com.zomato.commons.network.retrofit.RetrofitHelper
import f.a.a.a.searchhistory.OrderHistoryRepository
import f.a.a.a.searchhistory.OrderHistoryService
import app.ui.kit.lib.views.snippets.interaction.imagetext.FeedbackService
import com.library.zomato.ordering.home.BaseSnippetInteractionProvider
import com.library.zomato.ordering.home.RequestType as ListRequestType
import com.library.zomato.ordering.searchv14.BaseSearchResultsRepo
import com.library.zomato.ordering.searchv14.SearchV14Activity
import com.library.zomato.ordering.searchv14.ViewModelSnippetInteraction
import com.library.zomato.ordering.searchv14.data.AccordionSnippetViewActionData
import com.library.zomato.ordering.searchv14.data.AutoSuggestionStateProviderData
import com.library.zomato.ordering.searchv14.data.SearchAPIResponse
import com.library.zomato.ordering.searchv14.data.SearchData
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject
import com.library.zomato.ordering.searchv14.goldtoggle.ToggleData
import com.library.zomato.ordering.searchv14.source.curators.SearchResultCurator
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.tab.SearchBarData
import com.zomato.ui.lib.organisms.snippets.accordion.type3.ZAccordionSnippetDataType3
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.lang.ref.WeakReference
import kotlinx.coroutines.channels.Channel
import search.filter.pills.SearchFilterBase

/**
 * Search results page: requests result pages for the keyword and applied filters, and posts the
 * page parts (list, header, billboard, banner, search bar, gold toggle) to the fragment.
 */
class SearchViewModel(
    private val initModel: SearchV14Activity.InitModel?,
    private val curator: SearchResultCurator,
    private val interaction: WeakReference<SearchInteraction>,
    snippetInteraction: ViewModelSnippetInteraction,
    // The order history page lists past orders from the history API; every other page searches.
    private val repo: BaseSearchResultsRepo = if (initModel?.searchType == SearchResultType.GENERIC_HISTORY)
        OrderHistoryRepository(RetrofitHelper.createService(OrderHistoryService::class.java)) else SearchResultsRepo()
) : SearchFilterBase(), BaseSnippetInteractionProvider by snippetInteraction, FeedbackService {

    /** What the page (the fragment) does for the view model. */
    interface SearchInteraction {
        fun handleApiCallAction(apiCallActionData: ApiCallActionData?)
        fun scrollToSnippet(data: UniversalRvData?)
        fun refreshSearchResults()
        fun refreshSearchText(searchrefresh: String?)
        fun retainFilterRailAndRefresh()
        fun getFragmentContext(): Context?
    }

    enum class RequestType {
        INITIAL_DATA,
        REFRESH,
        LOAD_MORE,
        APPLIED_FILTERS,
        LOAD_MORE_WITH_TAB_FILTER
    }

    /** The billboard of the latest response, null when it has none. */
    class BillBoardProviderContainer(val billBoardInfo: SearchData.BillBoardInfo?)

    class SearchViewModelFactory(
        private val initModel: SearchV14Activity.InitModel?,
        private val curator: SearchResultCurator,
        private val interaction: WeakReference<SearchInteraction>,
        private val snippetInteraction: ViewModelSnippetInteraction
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            SearchViewModel(initModel, curator, interaction, snippetInteraction) as T
    }

    /** Type of the request in flight, read by the fragment to place the response. */
    var requestType = RequestType.INITIAL_DATA

    val dataProvider = MutableLiveData<Resource<List<UniversalRvData>>>()
    val cachedSearchResponseLiveData = MutableLiveData<Resource<List<UniversalRvData>>>()
    val goldToggleProvider = MutableLiveData<ToggleData?>()
    /** Taps on type-3 accordions, for the page to rebind the tapped row (as on the home list). */
    private val accordionSnippetActionDataChannel = Channel<AccordionSnippetViewActionData>()
    val billBoardProvider = MutableLiveData<BillBoardProviderContainer?>()
    val shouldHideSearchIcon = MutableLiveData<Boolean>()
    val bannerSnippetData = MutableLiveData<SnippetResponseData?>()
    val bannerHeaderSnippetData = MutableLiveData<SnippetResponseData?>()
    val updateItemEvent = MutableLiveData<Any>()
    val pageBgColorLD = MutableLiveData<ColorData?>()
    val headerDataLD = MutableLiveData<AutoSuggestionStateProviderData?>()
    val searchBarData = MutableLiveData<SearchBarData?>()
    val openLoginPageEvent = MutableLiveData<ActionItemData?>()

    /** Query params from the page's start, deeplink params overriding the plain ones. */
    val extraQueryParamsMap: HashMap<String, String>? = run {
        val params = initModel?.queryParams
        val deeplinkParams = initModel?.deeplinkQueryParams
        if (params == null && deeplinkParams == null) {
            null
        } else {
            HashMap<String, String>().apply {
                params?.let(::putAll)
                deeplinkParams?.let(::putAll)
            }
        }
    }

    /** Header state handed to auto-suggestion when it opens from this page. */
    val searchPiggybackData: AutoSuggestionStateProviderData?
        get() = headerDataLD.value

    private var searchKeyword: String? = initModel?.searchKeyword

    private var lastResponse: SearchAPIResponse? = null

    /** Results of the last full page per applied-filter set, reused while the tab ttl lasts. */
    private val tabResponseCache = HashMap<Set<String>, Pair<Long, List<UniversalRvData>>>()

    init {
        initModel?.filterInfo?.filterSet?.let { addAllFilters(it) }
    }

    fun getSearchKeyword(): String? = searchKeyword

    fun getInitialData() {
        requestType = RequestType.INITIAL_DATA
        resetPostBackParams()
        resetPreviousSearchParams()
        fetchResults(false)
    }

    fun onPullToRefresh() {
        requestType = RequestType.REFRESH
        resetPostBackParams()
        resetPreviousSearchParams()
        fetchResults(false)
    }

    fun getLoadMoreData() {
        requestType = RequestType.LOAD_MORE
        fetchResults(true)
    }

    fun getDataWithAppliedFilters() {
        requestType = RequestType.APPLIED_FILTERS
        resetPostBackParams()
        fetchResults(false)
    }

    /**
     * Reloads the page below the retained tab and filter rail. Right after filters are applied the
     * server is always asked; otherwise a cached page for the same applied filters is reused
     * while its tab ttl lasts.
     */
    fun refreshPageWithTabAndFilter(isAfterApplyingFilter: Boolean) {
        requestType = RequestType.LOAD_MORE_WITH_TAB_FILTER
        val cached = tabResponseCache[getCurrentlyAppliedFilters()]
        if (!isAfterApplyingFilter && cached != null && System.currentTimeMillis() < cached.first) {
            cachedSearchResponseLiveData.value = Resource.success(cached.second)
            return
        }
        resetPostBackParams()
        fetchResults(false)
    }

    /** With filters applied the rail is kept and the rest reloads; otherwise a full reload. */
    fun refreshWithAppliedFilterOrGetInitalData() {
        if (getCurrentlyAppliedFilters().isNotEmpty()) {
            refreshWithAppliedFilters()
        } else {
            getInitialData()
        }
    }

    override fun refreshWithAppliedFilters() {
        val page = interaction.get()
        if (page != null) {
            page.retainFilterRailAndRefresh()
        } else {
            getDataWithAppliedFilters()
        }
    }

    override fun injectDialogContext(): Context? = interaction.get()?.getFragmentContext()

    fun getAccordionSnippetActionDataChannel(): Channel<AccordionSnippetViewActionData> = accordionSnippetActionDataChannel

    override fun handleAccordionSnippetType3Tap(item: ZAccordionSnippetDataType3?) {
        AccordionSnippetViewActionData.emitOnChannel(item, viewModelScope, accordionSnippetActionDataChannel)
    }

    override fun onPillClickListener(data: ActionItemData?, trackingDataProvider: FilterObject.FilterItem) {
        trackPillSelected(trackingDataProvider)
        handleClickActionEvent(data, null, null)
    }

    override fun setUpOSTour(
        tourAnchorView: WeakReference<android.view.View>,
        guidedTourData: com.zomato.ui.android.tour.models.GuidedTourData?
    ) = Unit

    /** True while the latest response carries a tab snippet. */
    fun hasMellaVioActive(): Boolean = lastResponse?.tabData?.mellaVio != null

    /** The rail hides on scroll down unless the filter info asks it to stick. */
    fun shouldHideRailOnScrollDown(default: Boolean): Boolean {
        val stickOn = getCurrentFilterInfo()?.shouldStickOn ?: return default
        return !"always".equals(stickOn, true)
    }

    /** An update payload applies to the item it equals. */
    fun shouldUpdateItem(data: UniversalRvData, payload: Any): Boolean = data == payload

    private fun fetchResults(loadMore: Boolean) {
        repo.reset()
        dataProvider.value = Resource.loading()
        val queryMap = HashMap<String, Any>()
        extraQueryParamsMap?.let(queryMap::putAll)
        createStrippedFilter()?.let { queryMap[it.filterKey] = it.filterSet.joinToString(",") }
        val request = BaseSearchResultsRepo.SearchResultsAPIRequestData(
            searchKeyword = searchKeyword,
            postBackParams = if (loadMore) postBackParams else null,
            previousSearchParams = previousSearchParams,
            loadMore = loadMore,
            queryMap = queryMap,
            searchResultType = initModel?.searchType ?: com.library.zomato.ordering.searchv14.data.SearchResultType.GENERIC,
            // Gold mode as the toggle last saved it.
            isGoldModeOn = app.resources3.PrefsHelper.getBoolean("gold_mode_status", false),
            orderSchedulingId = orderSchedulingId,
            requestType = if (loadMore) ListRequestType.LOAD_MORE else ListRequestType.NORMAL,
            postBodyParams = initModel?.postBodyParams
        )
        val typeOfRequest = requestType
        repo.fetchSearchResults(request, object : Callback<SearchAPIResponse> {
            override fun onSuccess(response: SearchAPIResponse) {
                onResults(response, typeOfRequest)
            }

            override fun onFailure(t: Throwable?) {
                dataProvider.value = Resource.error(t?.message)
            }
        })
    }

    private fun onResults(response: SearchAPIResponse, typeOfRequest: RequestType) {
        lastResponse = response
        updateBaseData(response)
        if (typeOfRequest != RequestType.LOAD_MORE) {
            headerDataLD.value = response.headerData
            searchBarData.value = response.searchBarData
            shouldHideSearchIcon.value = response.hideSearch
            pageBgColorLD.value = response.pageBgColorData
            billBoardProvider.value = BillBoardProviderContainer(response.billBoardData)
            bannerSnippetData.value = response.bannerSnippet
            bannerHeaderSnippetData.value = response.billBoardHeaderSnippet
            goldToggleProvider.value = if (response.showToggle) ToggleData(isSelected = app.resources3.PrefsHelper.getBoolean("gold_mode_status", false)) else null
        }
        // A new page of results is led by the rail of filter pills its filter info holds.
        val pills = getCurrentFilterInfo()?.takeIf { typeOfRequest != RequestType.LOAD_MORE && !it.railFilters.isNullOrEmpty() }
            ?.let { listOf(SearchResultCurator.buildPillsData(it)) }.orEmpty()
        val items = pills + curator.map(response, getCurrentFilterInfo()).filterNotNull()
        val listRequestType = when (typeOfRequest) {
            RequestType.INITIAL_DATA, RequestType.LOAD_MORE_WITH_TAB_FILTER -> ListRequestType.INITIAL
            RequestType.LOAD_MORE -> ListRequestType.LOAD_MORE
            RequestType.REFRESH -> ListRequestType.PULL_TO_REFRESH
            RequestType.APPLIED_FILTERS -> ListRequestType.FILTERS
        }
        val shown = filterItemsToAnimate(items, listRequestType)
        if (typeOfRequest == RequestType.LOAD_MORE_WITH_TAB_FILTER) {
            val ttlSeconds = response.tabData?.resultTtl ?: 0L
            if (ttlSeconds > 0) {
                tabResponseCache[getCurrentlyAppliedFilters()] =
                    Pair(System.currentTimeMillis() + ttlSeconds * 1000, shown)
            }
        }
        dataProvider.value = if (response.errorMessage?.text != null && items.isEmpty()) {
            Resource.error(response.errorMessage.text)
        } else {
            Resource.success(shown)
        }
    }

    override fun onCleared() {
        repo.reset()
        super.onCleared()
    }

    /** A tap on a type-59 row (in the list or pinned on top): its click action runs like any snippet tap. */
    override fun handleClick(clickAction: ActionItemData?, snippetIdentifier: String?) {
        handleClickActionEvent(clickAction, null, null)
    }

    /** A tap on a type-59 row's button: its click action runs like any snippet tap. */
    override fun handleButtonClick(clickAction: ActionItemData?, snippetIdentifier: String?) {
        handleClickActionEvent(clickAction, null, null)
    }
}
