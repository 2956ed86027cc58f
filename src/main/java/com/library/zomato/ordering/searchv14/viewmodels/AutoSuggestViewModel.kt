package com.library.zomato.ordering.searchv14.viewmodels

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.core.ui.atoms.tracking.TrackingProvider
import app.http.Callback
import app.payments.upi.common.Event
import app.search.autosuggest.mapping.DataMapper
import app.search.data.SearchDataSource
import com.library.zomato.ordering.home.repo.SnippetInteractionProvider
import com.library.zomato.ordering.searchv14.AutoSuggestionPageSource
import com.library.zomato.ordering.searchv14.data.APIData
import com.library.zomato.ordering.searchv14.data.ASAditionalInfo
import com.library.zomato.ordering.searchv14.data.AutoSuggestAPIResponse
import com.library.zomato.ordering.searchv14.data.AutoSuggestData
import com.library.zomato.ordering.searchv14.data.AutoSuggestionStateProviderData
import com.library.zomato.ordering.searchv14.data.BaseAPIData
import com.library.zomato.ordering.searchv14.data.OpenSearchClickActionData
import com.library.zomato.ordering.searchv14.data.SearchBlankStateAPIResponse
import com.library.zomato.ordering.searchv14.data.SearchData
import com.library.zomato.ordering.searchv14.db.RecentSearchesDB
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject.FilterItem
import com.library.zomato.ordering.searchv14.source.curators.SearchResultCurator
import com.library.zomato.ordering.searchv14.viewholders.PillView
import com.library.zomato.ordering.searchv14.renderers.RecommendedSearchViewRenderer
import com.library.zomato.ordering.R
import app.resources3.ResourceUtils
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import app.search.autosuggest.mapping.SnippetCurator
import com.zomato.commons.network.Resource
import com.zomato.ui.android.tour.models.GuidedTourData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.mellavio.base.BaseMellaVio
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import java.lang.ref.WeakReference

/**
 * State of one auto-suggestion page: the blank state shown before typing, the suggestions for the
 * current query, the filter pills and the tab strip. Suggestions are fetched for the latest query
 * only (a new fetch cancels the previous one); applied pills go out with every fetch under the
 * filter list key of the blank state's filter info.
 */
class AutoSuggestViewModel(
    private val dataSource: SearchDataSource,
    private val dataMapper: DataMapper<Any>,
    private val interaction: AutoSuggestInteraction?,
    private val interactionProvider: SnippetInteractionProvider?,
    private val database: RecentSearchesDB?
) : ViewModel(), PillView.PillListener {

    /** What the page that shows the suggestions answers. */
    interface AutoSuggestInteraction {
        fun getTabId(): String?
        fun getSearchId(): String
        fun isMap(): Boolean
        fun refreshFilters()
        fun removeItemAt(position: Int)
        fun onPillActionItem(actionItemData: ActionItemData)
    }

    class AutoSuggestViewModelFactory(
        private val dataSource: SearchDataSource,
        private val dataMapper: DataMapper<Any>,
        private val interaction: AutoSuggestInteraction?,
        private val interactionProvider: SnippetInteractionProvider?,
        private val database: RecentSearchesDB?
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            AutoSuggestViewModel(dataSource, dataMapper, interaction, interactionProvider, database) as T
    }

    companion object {
        /** APIData types of an open-search action: where suggestions and the blank state come from. */
        const val API_TYPE_AUTO_SUGGEST = "autosuggest"
        const val API_TYPE_BLANK_STATE = "blank_state"
        /** How many recent searches the blank state shows. */
        const val RECENT_SEARCHES_SHOWN = 5
    }

    val autoSuggestDataProvider = MutableLiveData<Resource<List<UniversalRvData>>>()
    val blankStateDataProvider = MutableLiveData<Resource<List<UniversalRvData>>>()
    val pillsDataProvider = MutableLiveData<Any?>()
    val removeItemFromAutoSuggestAdapter = MutableLiveData<Event<Int>>()
    val floatingPillDataProvider = MutableLiveData<Any?>()
    val updateShimmerStatusLD = MutableLiveData<Boolean>()
    val tabsDataLD = MutableLiveData<BaseMellaVio?>()

    /** Suggestions come in one page: there is never more to load. */
    var hasMore: Boolean = false

    private var triggerSource: AutoSuggestionPageSource? = null
    private var strippedFilterInfo: SearchData.StrippedFilterInfo? = null
    private var extraQueryParams: HashMap<String, String>? = null
    private var autoSuggestApi: BaseAPIData? = null
    private var blankStateApi: BaseAPIData? = null
    private var defaultItems: List<SnippetResponseData>? = null
    private var piggybackData: AutoSuggestionStateProviderData? = null
    private var filterInfo: SearchData.FilterInfo? = null
    private var currentQuery: String = ""
    private var blankStateResponse: SearchBlankStateAPIResponse? = null
    private val removedBlankStateTitles = HashSet<String>()

    fun getTriggerSource(): AutoSuggestionPageSource? = triggerSource

    fun setTriggerSource(source: AutoSuggestionPageSource?) {
        triggerSource = source
    }

    fun setStrippedFilterInfo(info: SearchData.StrippedFilterInfo?) {
        strippedFilterInfo = info
    }

    fun setExtraQueryParams(params: HashMap<String, String>?) {
        extraQueryParams = params
    }

    fun setUpPiggyBackedData(data: AutoSuggestionStateProviderData?) {
        piggybackData = data
    }

    /**
     * A tab's open-search action names the APIs its suggestions and blank state come from, and may
     * carry the blank-state items to show without a call.
     */
    fun processCustomActionParams(actionItemData: ActionItemData?) {
        val data = actionItemData?.actionData as? OpenSearchClickActionData ?: return
        data.searchApis?.forEach { api: APIData ->
            when (api.type) {
                API_TYPE_AUTO_SUGGEST -> autoSuggestApi = BaseAPIData(api.url, api.params)
                API_TYPE_BLANK_STATE -> blankStateApi = BaseAPIData(api.url, api.params)
            }
        }
        defaultItems = data.defaultItems
    }

    /** Tracking of the tab with [tabId] in the current tab strip, if any. */
    fun getTrackingDataForSelectedTab(tabId: String?): TrackingProvider? =
        tabsDataLD.value?.items?.firstOrNull { it?.id != null && it.id == tabId }

    fun resetSearchQuery() {
        currentQuery = ""
    }

    fun cancelPreviousCall() {
        dataSource.cancelRequests()
    }

    /**
     * Shows the blank state: the given response, else the tab's default items, else one loaded
     * from the server.
     */
    fun getBlankStateData(response: SearchBlankStateAPIResponse? = null) {
        val given = response ?: blankStateResponse
        if (given != null) {
            onBlankState(given)
            return
        }
        defaultItems?.takeIf { it.isNotEmpty() }?.let {
            blankStateDataProvider.value = Resource.success(withoutRemovedSections(recentSearchRows() + SnippetCurator.convertSnippetList(it)))
            return
        }
        updateShimmerStatusLD.value = true
        dataSource.fetchBlankState(buildQueryMap(), object : Callback<SearchBlankStateAPIResponse> {
            override fun onSuccess(response: SearchBlankStateAPIResponse) {
                updateShimmerStatusLD.value = false
                onBlankState(response)
            }

            override fun onFailure(t: Throwable?) {
                updateShimmerStatusLD.value = false
                blankStateDataProvider.value = Resource.error(t?.message)
            }
        }, blankStateApi)
    }

    private fun onBlankState(response: SearchBlankStateAPIResponse) {
        blankStateResponse = response
        filterInfo = response.filterInfo
        response.filterInfo?.let { pillsDataProvider.value = SearchResultCurator.buildPillsData(it) }
        (response.tabData?.mellaVio?.snippetData as? BaseMellaVio)?.let { tabsDataLD.value = it }
        blankStateDataProvider.value = Resource.success(withoutRemovedSections(recentSearchRows() + SnippetCurator.convertSnippetList(response.results)))
    }

    /**
     * Drops the sections removed earlier: a title row and the row after it, which belongs to it
     * (see the fragment's removal of the same pair).
     */
    private fun withoutRemovedSections(rows: List<UniversalRvData>): List<UniversalRvData> {
        val remaining = rows.toMutableList()
        removedBlankStateTitles.forEach { text ->
            val index = remaining.indexOfFirst { (it as? TitleRvData)?.titleData?.text == text }
            if (index != -1) {
                remaining.removeAt(index)
                if (index < remaining.size) remaining.removeAt(index)
            }
        }
        return remaining
    }

    /** The blank state leads with the searches made last (newest first), when there are any. */
    private fun recentSearchRows(): List<UniversalRvData> {
        val recent = database?.getRecent(RECENT_SEARCHES_SHOWN).orEmpty()
        if (recent.isEmpty()) return emptyList()
        val items = recent.map {
            AutoSuggestData.RecommendedSearchDataItem(
                AutoSuggestData.RecentSearchData(TextData(it.title)),
                ActionItemData(ActionItemData.TYPE_DEEPLINK, DeeplinkActionData(it.deeplink, it.postbackParams, null))
            )
        }
        val title = TextData(ResourceUtils.getString(R.string.recent_searches))
        return listOf(RecommendedSearchViewRenderer.Data(AutoSuggestData.RecommendedSearchData(items, title)))
    }

    /** A suggestion opened from the page is kept as the newest recent search, under its recent-search title. */
    fun addRecentSearch(deeplink: String, recentItem: AutoSuggestData.RecentSearchData?, postbackParams: String?) {
        val title = recentItem?.title?.text?.takeIf { it.isNotBlank() } ?: return
        database?.add(RecentSearchesDB.RecentSearch(title, deeplink, postbackParams))
    }

    /** Drops a section (by its title text) from the cached blank state, so it stays gone on reshow. */
    fun removeItemFromBlankState(item: TitleRvData) {
        val rows = blankStateDataProvider.value?.data ?: return
        val text = item.titleData?.text ?: return
        if (rows.none { (it as? TitleRvData)?.titleData?.text == text }) return
        removedBlankStateTitles.add(text)
        blankStateDataProvider.value = Resource.success(withoutRemovedSections(rows))
    }

    fun triggerAutoSuggestionFetch(query: String) {
        currentQuery = query
        fetchSuggestions()
    }

    /** Refetches the current query after the applied pills changed. */
    fun getAutoSuggestionDataWithAppliedFilters() {
        fetchSuggestions()
    }

    fun getAutoSuggestionLoadMoreData() {
        if (hasMore) fetchSuggestions()
    }

    private fun fetchSuggestions() {
        if (currentQuery.isEmpty()) return
        updateShimmerStatusLD.value = true
        dataSource.fetchAutoSuggest(currentQuery, buildQueryMap(), object : Callback<AutoSuggestAPIResponse> {
            override fun onSuccess(response: AutoSuggestAPIResponse) {
                updateShimmerStatusLD.value = false
                // A late answer for an older query is dropped.
                if (response.query != null && response.query != currentQuery) return
                val rows = response.entities?.let { dataMapper.map(it, ASAditionalInfo(currentQuery)) } ?: emptyList()
                autoSuggestDataProvider.value = Resource.success(rows)
            }

            override fun onFailure(t: Throwable?) {
                updateShimmerStatusLD.value = false
                autoSuggestDataProvider.value = Resource.error(t?.message)
            }
        }, autoSuggestApi)
    }

    /** Stripped filter, applied pills and extra params, as the fetches post them. */
    private fun buildQueryMap(): Map<String, Any?> {
        val map = HashMap<String, Any?>()
        strippedFilterInfo?.let { map[it.filterKey] = ArrayList(it.filterSet) }
        val listKey = filterInfo?.filterListKey
        val applied = filterInfo?.railFilters?.filter { it.isApplied }?.mapNotNull { it.key }
        if (listKey != null && !applied.isNullOrEmpty()) {
            map[listKey] = applied
        }
        extraQueryParams?.let { map.putAll(it) }
        return map
    }

    /** A suggestion row's action runs on the page. */
    fun onActionItemClicked(action: ActionItemData) {
        interaction?.onPillActionItem(action)
    }

    // ****************************** PillView.PillListener ******************************//

    override fun onBottomSheetPillClicked(dialogObject: SearchData.FilterDialogObject) {
        interaction?.refreshFilters()
    }

    /** A pill with its own action runs it; a plain pill toggles and refetches. */
    override fun onPillClickListener(action: ActionItemData?, item: FilterItem) {
        if (action != null) {
            interaction?.onPillActionItem(action)
            return
        }
        item.isApplied = !item.isApplied
        filterInfo?.let { pillsDataProvider.value = SearchResultCurator.buildPillsData(it) }
        getAutoSuggestionDataWithAppliedFilters()
    }

    override fun onFilterPillClicked(modalKey: String?) {
        interaction?.refreshFilters()
    }

    override fun onSuggestedPillClicked(item: FilterItem) {
        item.isApplied = true
        filterInfo?.let { pillsDataProvider.value = SearchResultCurator.buildPillsData(it) }
        getAutoSuggestionDataWithAppliedFilters()
    }

    override fun onAppliedPillClicked(item: FilterItem) {
        item.isApplied = false
        filterInfo?.let { pillsDataProvider.value = SearchResultCurator.buildPillsData(it) }
        getAutoSuggestionDataWithAppliedFilters()
    }

    /** The suggestion page shows no guided tour. */
    override fun setUpOSTour(tourAnchorView: WeakReference<View>, guidedTourData: GuidedTourData?) {
    }
}
