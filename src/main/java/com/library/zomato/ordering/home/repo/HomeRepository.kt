/*
 * Loads home search results and story details for the SearchResultsView contract, and publishes
 * each as a LiveData of Resource that callers read through getSearchResults and getStories. A
 * search first tries the cache and may drop an expired prefetched result for the selected tab. It
 * then posts loading and hands the request to dataFetcher, whose callback posts success or error
 * and brackets the request with performance traces. Story fetches and saves run as coroutines on
 * the scope given through setScope, each with its own exception handler.
 */
package com.library.zomato.ordering.home.repo

import com.library.zomato.ordering.common.JumboPerfTrace
import com.library.zomato.ordering.home.RequestType
import com.library.zomato.ordering.searchv14.BaseSearchResultsRepo
import com.library.zomato.ordering.searchv14.data.SearchAPIResponse
import com.library.zomato.ordering.aldaNor.data.AldaNorCollectionData
import com.library.zomato.ordering.aldaNor.data.AldaNorResponseData
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.commons.network.Resource

import f.a.a.a.e.app.prefetch.BasePrefetchStore
import shared.order.lib.core.events.FloatingViewDataEvent
import f.a.a.a.g.prefetch.PrefetchManager
import app.search.home.SearchRepo
import app.search.home.SearchResultsView
import f.a.a.a.w0.stories.AldaNorStore
import app.events.Event
import app.events.EventBus
import app.http.Callback
import app.tracing.TraceManager

import java.util.concurrent.CancellationException

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import androidx.lifecycle.MutableLiveData

class HomeRepository(
    private val dataFetcher: SearchRepo,
    private val searchRepo: AldaNorStore?
) : BasePrefetchStore(), SearchResultsView {

    /**
     * Written with setValue, so each write in search and its callback has to happen on the main
     * thread.
     */
    private val searchResultsData = MutableLiveData<Resource<SearchAPIResponse>>()
    /**
     * Filled by getZStoryDetails on success and by ErrorPostingExceptionHandler on failure.
     */
    private val aldaNorData = MutableLiveData<Resource<AldaNorResponseData>>()
    /**
     * Holds the prefetched results and the config that search checks on a tab refresh.
     */
    private val prefetchCache = PrefetchManager(dataFetcher.getTracker())
    private val zStoryExceptionHandler: CoroutineExceptionHandler = ErrorPostingExceptionHandler(this)
    private val saveStoryExceptionHandler: CoroutineExceptionHandler = LoggingExceptionHandler()
    /**
     * Stays null until setScope runs; while it is null, both launch helpers return null and run
     * nothing.
     */
    private var scope: CoroutineScope? = null
    private var zStoryJob: Job? = null

    /**
     * The element, always one of the exception handlers here, decides what happens when the block
     * throws.
     */
    private fun executeOnBackground(
        element: CoroutineContext.Element,
        block: suspend () -> Unit
    ) = scope?.launch(Dispatchers.Default + element) { block() }

    private fun executeOnMain(block: suspend () -> Unit) = scope?.launch(Dispatchers.Main) { block() }

    override fun setScope(scope: CoroutineScope?) {
        this.scope = scope
    }

    override fun setStories(stories: List<AldaNorCollectionData>) {
        // When searchRepo is null the block does nothing; a failed save is only logged.
        executeOnBackground(saveStoryExceptionHandler) { searchRepo?.saveAll(stories) }
    }

    override fun getZStoryDetails(storyId: String, postBody: String?) {
        // Cancelling the previous fetch keeps only the latest story request in flight, and the
        // resulting cancellation posts no error.
        zStoryJob?.cancel()
        zStoryJob = executeOnBackground(zStoryExceptionHandler) {
            val result = dataFetcher.fetchStories(storyId, postBody)
            executeOnMain { aldaNorData.postValue(result) }
        }
        zStoryJob?.start()
    }

    override fun search(searchResultsAPIRequestData: BaseSearchResultsRepo.SearchResultsAPIRequestData) {
        prepareRequest(searchResultsAPIRequestData)
        // A true result ends the search here, with no loading state, network call or traces.
        if (tryLoadFromCache(searchResultsAPIRequestData)) return

        val requestType = searchResultsAPIRequestData.requestType
        if (prefetchCache.isPrefetchEnabled()) {
            val selectedHomeTab = getSelectedTabId()
            var consumed = false
            if (selectedHomeTab != null &&
                requestType == RequestType.TAB_REFRESH &&
                prefetchCache.consumeResult(selectedHomeTab) != null
            ) {
                val cachedResults = prefetchCache.prefetchedResults[selectedHomeTab]

                // An expired prefetched result for the refreshed tab is reported and dropped
                if (cachedResults != null) {
                    val cachedFetchTime = cachedResults.prefetchedAt
                    // A missing config gives a TTL of 0, so any result fetched before now counts
                    // as stale.
                    val resultTtl = prefetchCache.prefetchConfig?.resultTtl ?: 0L

                    val resultUniqueId = cachedResults.resultUniqueId
                    val resultId = cachedResults.resultId
                    // Example: prefetchedAt 10000 with TTL 5000 expires once the clock passes
                    // 15000, but only for a prefetched result carrying both ids, which the discard
                    // event needs.
                    val isExpired =
                        (System.currentTimeMillis() > (cachedFetchTime + resultTtl)) &&
                                resultId != null && resultUniqueId != null && cachedResults.isPrefetchedResult

                    if (isExpired) {
                        prefetchCache.tracker.sendDiscardEvent(
                            resultId!!,
                            "pre_loaded_discarded",
                            resultUniqueId!!,
                            "expired"
                        )
                        consumed = true
                    }
                }

                // Only an expired entry is removed, and a fresh one stays in prefetchedResults.
                if (consumed) prefetchCache.prefetchedResults.remove(selectedHomeTab)
            }
        }

        // Observers see loading before the network call, whether or not an entry was dropped.
        searchResultsData.value = Resource.loading()

        // Both callbacks stop this trace, so it spans the whole fetch.
        TraceManager.startTrace("O2_HOME_REQUEST")
        JumboPerfTrace.startTrace("O2_HOME_REQUEST")
        dataFetcher.fetchSearchResults(
            searchResultsAPIRequestData,
            object : Callback<SearchAPIResponse> {
                override fun onFailure(throwable: Throwable?) {
                    TraceManager.stopTrace("O2_HOME_REQUEST")
                    JumboPerfTrace.stopTrace(
                        "O2_HOME_REQUEST",
                        JumboPerfTrace.PageName.HOME,
                        JumboPerfTrace.BusinessType.O2
                    )
                    searchResultsData.value = Resource.error(throwable?.message)
                }

                override fun onSuccess(response: SearchAPIResponse) {
                    // Handling runs before the trace stops, so its time counts toward
                    // O2_HOME_REQUEST.
                    handleSearchResponse(scope, response, searchResultsAPIRequestData)
                    TraceManager.stopTrace("O2_HOME_REQUEST")
                    JumboPerfTrace.stopTrace(
                        "O2_HOME_REQUEST",
                        JumboPerfTrace.PageName.HOME,
                        JumboPerfTrace.BusinessType.O2
                    )

                    TraceManager.startTrace("O2_HOME_PARSED")
                    JumboPerfTrace.startTrace("O2_HOME_PARSED")

                    // Floating view data is broadcast only for NORMAL and INITIAL requests, never
                    // for tab refreshes.
                    if ((searchResultsAPIRequestData.requestType == RequestType.NORMAL) ||
                        (searchResultsAPIRequestData.requestType == RequestType.INITIAL)
                    ) {
                        EventBus.post(Event(FloatingViewDataEvent, response.tabFloatingViewData))
                    }

                    searchResultsData.value = Resource.success(response)
                }
            }
        )
    }

    override fun getPrefetchManager(): PrefetchManager {
        return prefetchCache
    }

    override fun getSearchResults(): MutableLiveData<Resource<SearchAPIResponse>> {
        return searchResultsData
    }

    override fun getStories(): MutableLiveData<Resource<AldaNorResponseData>> {
        return aldaNorData
    }

    override fun onSearchStarted() {
        dataFetcher.reset()
    }

    /**
     * Every story-fetch exception is logged, but only a non-cancellation failure reaches
     * aldaNorData observers as an error.
     */
    private class ErrorPostingExceptionHandler(
        private val repository: HomeRepository
    ) : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler.Key) {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            ZCrashLogger.logException(exception)
            if (exception !is CancellationException) {
                repository.aldaNorData.postValue(Resource.error())
            }
        }
    }

    /**
     * Serves story saving, where a failure is logged and no state changes.
     */
    private class LoggingExceptionHandler : CoroutineExceptionHandler,
        AbstractCoroutineContextElement(CoroutineExceptionHandler.Key) {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            ZCrashLogger.logException(exception)
        }
    }
}
