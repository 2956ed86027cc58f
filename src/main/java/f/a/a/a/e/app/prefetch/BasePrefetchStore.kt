/*
 * Holds per-tab prefetched search results in a PrefetchManager that subclasses supply, and tracks
 * the selected tab and whether the first load is done. A request passes through prepareRequest and
 * then tryLoadFromCache, which may publish a cached result to prefetchLiveData. Otherwise the
 * network response goes to handleSearchResponse, which refreshes the selected tab, the prefetch
 * config and the TTL, stores the response and starts the next prefetch. Many operations are gated
 * on isPrefetchEnabled, while filter and toggle changes are written into every model in the
 * manager's prefetchedResults map.
 */
package f.a.a.a.e.app.prefetch

import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import app.ui.kit.lib.organisms.snippets.interfaces.ToggleContainerData
import com.zomato.ui.lib.data.interfaces.ToggleRvData
import f.a.a.a.g.prefetch.PrefetchManager
import com.library.zomato.ordering.home.RequestType
import com.library.zomato.ordering.home.prefetch.PrefetchedResultModel
import com.library.zomato.ordering.searchv14.BaseSearchResultsRepo
import com.library.zomato.ordering.searchv14.data.SearchAPIResponse
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.mellavio.base.BaseMellaVio
import com.zomato.ui.lib.snippets.SnippetResponseData
import kotlinx.coroutines.CoroutineScope
import java.lang.ref.WeakReference

abstract class BasePrefetchStore : PrefetchDataStore {
    /**
     * Stays true until a response with non-null results arrives; while it is true, prepareRequest
     * rewrites every request type to INITIAL.
     */
    private var isFirstLoad = true
    /**
     * Key into the manager's prefetchedResults. It stays null until it is set or derived from a
     * response's tab list, and getSelectedTabId reports null as an empty string.
     */
    private var selectedTabId: String? = null

    /**
     * Receives whatever tryLoadFromCache consumed, including null when no cached result existed.
     */
    private val prefetchLiveData = MutableLiveData<PrefetchedResultModel?>()

    override fun setCallback(callback: PrefetchManager.ParamsProvider) {
        // Held weakly, so the manager does not keep the callback's owner alive; once that owner is
        // collected the reference yields null.
        getPrefetchManager().listenerRef = WeakReference(callback)
    }

    override fun getPrefetchLiveData() = prefetchLiveData

    override fun getPrefetchedResult(): PrefetchedResultModel? {
        // Keyed by the current tab, which may be null; when prefetch is off it returns null
        // without asking the manager.
        return if (getPrefetchManager().isPrefetchEnabled()) getPrefetchManager().consumeResult(selectedTabId) else null
    }

    override fun isSelectedTab(tabId: String?): Boolean {
        // Case-insensitive, and since String?.equals treats two nulls as equal, a null tabId
        // matches a null selection.
        return selectedTabId.equals(tabId, true)
    }

    override fun getSelectedTabId() = selectedTabId ?: ""

    override fun setSelectedTabId(tabId: String?) {
        selectedTabId = tabId
    }

    /**
     * Mirrors a toggle change into the cached results of every tab except the selected one
     * (compared ignoring case). In each, it takes the first snippet whose toggle button id equals
     * tabId and sets that button's isSelected. Nothing happens when no tab is selected.
     */
    override fun updateToggleSelection(tabId: String, selected: Boolean) {
        val manager = getPrefetchManager()
        selectedTabId?.let { skipKey ->
            for ((key, model) in manager.prefetchedResults) {
                if (!key.equals(skipKey, true)) {
                    model.results?.let { results ->
                        if (results.isNotEmpty()) {
                            var snippet : SnippetResponseData? = null
                            for (item in results) {
                                // A snippet with no toggle button gives a null id, and a null
                                // receiver never equals the non-null tabId, so such snippets are
                                // passed over.
                                if (findRightToggleButton(item, tabId)?.id.equals(tabId, true)) {
                                    snippet = item
                                    break
                                }
                            }
                            (if(snippet != null) {
                                val toggleData = (snippet.snippetData as?  ToggleRvData)?.rightToggleButton
                                if (toggleData != null) {
                                    toggleData
                                } else {
                                    (snippet.snippetData as? ToggleContainerData)?.getToggleButton(tabId)
                                }
                            }else {
                                null
                            })?.isSelected = selected
                        }
                    }
                }
            }
        }
    }

    /**
     * Attaches UI state to the selected tab's model, creating an empty PrefetchedResultModel if
     * the tab has none. It is skipped for a null or empty tab id and when prefetch is off.
     */
    override fun saveState(state: Parcelable?) {
        val tabId = selectedTabId
        if (!tabId.isNullOrEmpty() && getPrefetchManager().isPrefetchEnabled()) {
            val manager = getPrefetchManager()
            manager.prefetchedResults[tabId] = (manager.prefetchedResults[tabId] ?: PrefetchedResultModel()).apply {
                currentState = state
            }
        }
    }

    override fun restoreState(): Parcelable? {
        // A null selection is looked up under the empty key, which saveState never writes to.
        return getPrefetchManager().prefetchedResults[selectedTabId ?: ""]?.currentState
    }

    /**
     * Cancels in-flight prefetches and marks every cached model stale instead of removing it, so
     * saved state and filters stay attached.
     */
    override fun invalidateAll() {
        val manager = getPrefetchManager()
        manager.cancelAll()
        manager.prefetchedResults.values.forEach {
            it.isValidNow = false
        }
    }

    /**
     * After cancelling pending prefetches, it reports each model that came from a prefetch but was
     * never tracked as discarded, with reason "app_terminated". The models stay in the map.
     */
    override fun clearUntrackedResults() {
        if (!getPrefetchManager().isPrefetchEnabled()) return
        getPrefetchManager().apply {
            cancelAll()

            prefetchedResults.filter {
                !it.value.isTracked && it.value.isPrefetchedResult
            }.forEach { (_, untrackedModel) ->
                reportDiscarded(untrackedModel, "app_terminated")
            }

        }
    }

    /**
     * Filters are kept both on the manager and on each cached model; removeAppliedFilters undoes
     * both the same way.
     */
    override fun addAppliedFilters(filters: Set<String>) {
        getPrefetchManager().apply {
            appliedFilters.addAll(filters)
            prefetchedResults.values.forEach { model ->
                model.appliedFilterList.addAll(filters)
            }
        }
    }

    override fun removeAppliedFilters(filters: Set<String>) {
        getPrefetchManager().apply {
            appliedFilters.removeAll(filters)
            prefetchedResults.values.forEach { model ->
                model.appliedFilterList.removeAll(filters)
            }
        }
    }

    override fun getAppliedFilters() = getPrefetchManager().appliedFilters

    override fun hasPrefetchData() = getPrefetchManager().isPrefetchEnabled()

    /**
     * Because the first two conditions already hold when the grouped clause is reached, it reduces
     * to isCacheValid(selectedTabId), and the !! cannot fail there. Example: prefetch on, tab "a"
     * selected, TAB_REFRESH, cache invalid gives false.
     */
    fun shouldRefreshTab(requestType: RequestType?): Boolean {
        return getPrefetchManager().isPrefetchEnabled()
                && selectedTabId != null
                && requestType == RequestType.TAB_REFRESH
                && (!getPrefetchManager().isPrefetchEnabled() || selectedTabId == null
                || getPrefetchManager().isCacheValid(selectedTabId!!))
    }

    /**
     * Triggers prefetching unless the request is a load-more or pull-to-refresh.
     */
    fun triggerPreFetch(requestType: RequestType?) {
        // Load-more and pull-to-refresh skip prefetching, while a null request type still
        // prefetches; the second argument is true only for FILTERS.
        if (getPrefetchManager().isPrefetchEnabled() && !(requestType == RequestType.LOAD_MORE || requestType == RequestType.PULL_TO_REFRESH)) {
            getPrefetchManager().triggerPreFetch(selectedTabId, requestType == RequestType.FILTERS)
        }
    }

    /**
     * The selected tab is updated from the response first, so storeResponse and triggerPreFetch
     * both use the tab the response marks as selected.
     */
    fun handleSearchResponse(
        coroutineScope: CoroutineScope?,
        response: SearchAPIResponse,
        data: BaseSearchResultsRepo.SearchResultsAPIRequestData
    ) {
        // Only a response carrying results ends the first-load phase; a response without results
        // keeps later requests marked INITIAL.
        if (isFirstLoad && response.results != null) {
            isFirstLoad = false
        }

        val mainSnippetData = response.tabData?.mellaVio?.snippetData
        val tabList = (mainSnippetData as? BaseMellaVio)?.items
        // An empty or missing tab list leaves selectedTabId unchanged, but a non-empty list with
        // no selected item sets it to null.
        tabList?.takeIf { it.isNotEmpty() }?.let { items ->
            selectedTabId = items.firstOrNull { it?.isSelected == true }?.id
        }

        val requestType = data.requestType

        if (response.tabData != null) {
            if (response.tabData.prefetchConfig != null) {
                getPrefetchManager().apply {
                    prefetchConfig = response.tabData.prefetchConfig
                    prefetchTtl = prefetchConfig?.resultTtl
                }
            }
            // The TTL comes from the prefetch config when present and otherwise from the tab
            // data's resultTtl, so it is set even without a config.
            getPrefetchManager().apply {
                prefetchTtl = response.tabData?.prefetchConfig?.resultTtl ?: response.tabData?.resultTtl
            }

            if (getPrefetchManager().isPrefetchEnabled() && response.tabData.mellaVio != null) {
                getPrefetchManager().apply {
                    val tabData = response.tabData
                    // Rebuilt from scratch so that snippet tracking is prepared only for this
                    // response's tabs.
                    tabSnippets.clear()
                    val mellaVio = tabData?.mellaVio?.snippetData as? BaseMellaVio
                    mellaVio?.items?.let { tabSnippets.addAll(it) }
                    tracker.prepareSnippetsTracking(tabSnippets)
                }
            }

            if (getPrefetchManager().isPrefetchEnabled()) {
                getPrefetchManager().apply {
                    // The scope is replaced on every stored response, and a null coroutineScope is
                    // passed through as is.
                    scope = coroutineScope
                    storeResponse(
                        selectedTabId, response,
                        requestType = requestType ?: RequestType.NORMAL
                    )
                }
            }
        } else {
            getPrefetchManager().apply {
                prefetchConfig = null
                prefetchTtl = null
            }
        }

        // Runs in both branches, after the response has been stored.
        triggerPreFetch(data.requestType)
    }

    /**
     * Must run before the request is sent. Because the type becomes INITIAL during the first load,
     * a FILTERS request at that point does not invalidate the cache.
     */
    fun prepareRequest(searchResultsAPIRequestData: BaseSearchResultsRepo.SearchResultsAPIRequestData) {
        searchResultsAPIRequestData.requestType =
            if (isFirstLoad) RequestType.INITIAL else searchResultsAPIRequestData.requestType

        if (searchResultsAPIRequestData.requestType == RequestType.FILTERS) {
            invalidateAll()
        }

        // Cancel any pending prefetch for this tab before the user request
        if (getPrefetchManager().isPrefetchEnabled()) {
            getPrefetchManager().cancelPrefetch(selectedTabId)
        }
    }

    /**
     * Returns true only when a cached result for the selected tab was consumed. In that case it
     * also starts the next prefetch and publishes the result, or null, to prefetchLiveData; false
     * means the caller must fetch from the network.
     */
    fun tryLoadFromCache(searchResultsAPIRequestData: BaseSearchResultsRepo.SearchResultsAPIRequestData): Boolean {
        if (shouldRefreshTab(searchResultsAPIRequestData.requestType)) {
            onSearchStarted()

            val requestType = searchResultsAPIRequestData.requestType
            val tabId = selectedTabId
            // Checked again after the open onSearchStarted hook runs, and tabId is copied to a
            // local so the null check holds.
            if (shouldRefreshTab(requestType) && tabId != null) {
                val prefetchedData = getPrefetchManager().consumeResult(tabId)
                triggerPreFetch(requestType)
                prefetchLiveData.value = prefetchedData
                if (prefetchedData != null) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Empty by default; it is called once for each cache attempt that passes shouldRefreshTab.
     */
    open fun onSearchStarted() {

    }

    /**
     * Prefers a ToggleRvData's right button and otherwise asks a ToggleContainerData for tabId's
     * button; any other snippet type gives null.
     */
    private fun findRightToggleButton(item: SnippetResponseData, tabId: String): ToggleButtonData? {
        val toggleData =  (item.snippetData as?  ToggleRvData)?.rightToggleButton
        return if (toggleData != null) {
            toggleData
        } else {
            (item.snippetData as? ToggleContainerData)?.getToggleButton(tabId)
        }
    }
}
