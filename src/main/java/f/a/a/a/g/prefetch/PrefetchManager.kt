/*
 * Caches search results per tab and fetches them ahead of time. triggerPreFetch walks tabSnippets
 * and calls prefetchTab for each tab. prefetchTab skips the excluded tab and any tab with a valid
 * cache, drops the old result and call, builds request params and enqueues a search call. That
 * call's PrefetchCallback later calls storeResponse. The maps prefetchedResults and
 * pendingRequests are shared, unsynchronized state keyed by tab id, request params come from a
 * weakly held ParamsProvider, and events go through tracker.
 */
package f.a.a.a.g.prefetch

import app.scheduling.OrderSchedulingConstants
import app.search.data.SearchResultsRepo
import f.a.a.a.e.app.search.SearchApi
import app.http.GsonHelper
import com.library.zomato.ordering.home.RequestType
import com.library.zomato.ordering.home.prefetch.PrefetchedResultModel
import com.library.zomato.ordering.searchv14.BaseSearchResultsRepo
import com.library.zomato.ordering.searchv14.data.ResultPreFetchConfig
import com.library.zomato.ordering.searchv14.data.SearchAPIResponse
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.ui.lib.data.action.OpenTabActionData
import com.zomato.ui.lib.organisms.snippets.mellavio.base.BaseMellaVioItem
import com.zomato.ui.lib.snippets.SnippetResponseData
import retrofit2.Call
import java.lang.ref.WeakReference
import java.util.Random
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import app.ui.json.helper.JsonHelpers
import shared.extensions.toAppliedFilterSet

class PrefetchManager(val searchApi: SearchApi? = null) {
  var prefetchConfig: ResultPreFetchConfig? = null
  /**
   * Compared in milliseconds against prefetchedAt. A positive value with a null prefetchConfig
   * turns on prefetching and TTL expiry for every cached result.
   */
  var prefetchTtl: Long? = 0
  var tracker: TrackingReporter = TrackingReporter()
  var appliedFilters: MutableSet<String> = mutableSetOf()
  var prefetchedResults: HashMap<String, PrefetchedResultModel> = HashMap()
  var tabSnippets: ArrayList<BaseMellaVioItem?> = arrayListOf()
  /**
   * The value is null when searchApi is null, because prefetchTab stores the missing call as is.
   */
  var pendingRequests = HashMap<String, Call<SearchAPIResponse>?>()
  /**
   * Held weakly. Once the provider is gone, buildParams adds no defaults and falls back to an
   * empty filter key.
   */
  var listenerRef: WeakReference<ParamsProvider>? = null
  val separator = "_"
  var scope: CoroutineScope? = null
  var job: Job? = null

  interface ParamsProvider {
    fun getDefaultParams(): HashMap<String, Any?>
    fun getFilterKey(): String?
  }

  /** Cancels and forgets the pending prefetch request of [tabId], if any. */
  fun cancelPrefetch(tabId: String?) {
    pendingRequests.remove(tabId)?.cancel()
  }

  fun cancelAll() {
    // Null entries are skipped by the safe call. The job is cancelled as well as the calls.
    pendingRequests.forEach { it.value?.cancel() }
    pendingRequests.clear()
    job?.cancel()
  }

  fun isPrefetchEnabled(): Boolean {
    // Because && binds tighter than ||, this reads as (config present and not disabled) or TTL
    // override. For example, a null config with TTL 300 gives true, while a config that disables
    // prefetching with TTL 300 gives false, since the override needs a null config.
    return prefetchConfig != null && prefetchConfig?.shouldDisablePrefetching != true || hasTtlOverride()
  }

  fun buildParams(specificFilters: Set<String?>?, tabData: OpenTabActionData?): HashMap<String, Any> {
    val params = HashMap<String, Any>()
    JsonHelpers.putAllSafe(params, listenerRef?.get()?.getDefaultParams())
    // This is assigned after the defaults, so it replaces any default with the same key.
    params[listenerRef?.get()?.getFilterKey() ?: ""] =
        if (specificFilters.isNullOrEmpty()) appliedFilters else specificFilters
    tabData?.let { JsonHelpers.putAllSafe(params, parsePostBody(it)) }
    return params
  }

  fun consumeResult(tabId: String?): PrefetchedResultModel? {
    val result = prefetchedResults[tabId]
    // Sends "pre_loaded_viewed" at most once per result: only for an untracked, prefetched result
    // with a unique id, which is then marked tracked. The result is returned either way, including
    // null.
    if (result?.isTracked == false && result.resultUniqueId != null && (result.isPrefetchedResult == true)) {
      tracker.sendEvent(tabId ?: "", "pre_loaded_viewed", result.resultUniqueId!!, "", "")
      prefetchedResults[tabId]?.isTracked = true
    }
    return result
  }

  /**
   * Joins a random long, which may be negative, to the current milliseconds, e.g. "123_1000".
   */
  fun generateUniqueId() = "${Random().nextLong()}${separator}${System.currentTimeMillis()}"


  /**
   * True for a cached, valid response; a prefetched or TTL-managed one only
   * while its TTL has not yet passed.
   */
  fun isCacheValid(tadId: String?): Boolean {
    val result = prefetchedResults[tadId]
    if (result?.searchResponse == null) return false
    if (!result.isValidNow) return false
    // A non-prefetched result with no TTL override does not expire by time; only isValidNow ends
    // it.
    if (!(result.isPrefetchedResult == true || hasTtlOverride()))
      return true
    // Null TTL counts as 0. Example: prefetchedAt 1000, TTL 500, now 1400 gives 1500 > 1400, so
    // true and a refetch is skipped.
    return result.prefetchedAt + (prefetchTtl ?: 0) > System.currentTimeMillis()
  }

  /**
   * Prefetches every known tab except [excludeTabId] (tabs with a valid cache are skipped). An
   * older result a new prefetch replaces is reported as discarded: "filters_changed" after a
   * filter change, else "invalidated".
   */
  fun triggerPreFetch(excludeTabId: String?, isFilterChange: Boolean) {
    val reason = if (isFilterChange) "filters_changed" else "invalidated"
    // Iterates over a copy of the tab list, passing each tab's current result so it can be
    // reported if replaced.
    ArrayList(tabSnippets).forEach { tab -> prefetchTab(prefetchedResults[tab?.id], excludeTabId, tab, reason) }
  }

  fun hasTtlOverride(): Boolean {
    val hasNoConfig = prefetchConfig == null
    // A null TTL counts as 0, so the override needs a null config and a TTL above 0.
    val hasOverride = ((prefetchTtl ?: 0) > 0)
    return hasNoConfig && hasOverride
  }

  fun reportDiscarded(result: PrefetchedResultModel?, reason: String) {
    // Both ids are needed; a result without them is dropped with no event.
    if (result?.resultId != null && result.resultUniqueId != null) {
      tracker.sendDiscardEvent(
          result.resultId!!,
          "pre_loaded_discarded",
          result.resultUniqueId!!,
          reason
      )
    }
  }

  /**
   * Requests search results for [tab] ahead of time, unless it is [excludeTadId]
   * or [isCacheValid] holds for it. A previous [result] for the tab is dropped
   * and reported with [deleteInvalidatedReason].
   */
  fun prefetchTab(
      result: PrefetchedResultModel?,
      excludeTadId: String?,
      tab: BaseMellaVioItem?,
      deleteInvalidatedReason: String
  ) {

    val tabId = tab?.id
    // Tab ids are compared ignoring case.
    if (tabId == null || excludeTadId.equals(tabId, true) || isCacheValid(tabId)) {
      return
    }

    pendingRequests[tabId]?.cancel()
    pendingRequests.remove(tabId)
    // With the entry removed, isCacheValid and consumeResult find nothing for this tab until the
    // new response is stored.
    prefetchedResults.remove(tabId)
    if (result != null) {
      reportDiscarded(result, deleteInvalidatedReason)
    }
    val tabData = tab?.clickAction?.actionData as? OpenTabActionData
    val prevParams = result?.searchResponse?.previousSearchParams
    val requestParams = BaseSearchResultsRepo.SearchResultsAPIRequestData(
        null,
        null,
        prevParams,
        false,
        if (result?.searchResponse != null) buildParams(
            result.appliedFilterList,
            null
        )
        else buildParams(null, tabData),
        orderSchedulingId = OrderSchedulingConstants.orderSchedulingId,
        requestType = RequestType.PRE_FETCH
    )

    val callback = PrefetchCallback(manager = this, tadId = tabId, result = result)
    val repo = SearchResultsRepo
    val qParams = repo.buildQueryMap(requestParams)
    val url = StringBuilder().append(requestParams.searchResultType.url).toString()

    // With no searchApi, no request is sent.
    val apiCall = searchApi?.let { apis ->
      apis.getSearchResults(url, qParams)
    }

    apiCall?.let { call -> call.enqueue(SearchResultsRepo.SearchResultsCallback(callback)) }

    pendingRequests[tabId]?.cancel()
    // Recording the call lets cancelPrefetch and cancelAll stop it, and lets the callback remove
    // it.
    pendingRequests[tabId] = apiCall
  }

  fun storeResponse(
      tabId: String?,
      searchResponse: SearchAPIResponse,
      isPrefetched: Boolean? = null,
      requestType: RequestType,
      baseUniqueId: String? = null
  ) {

    // Responses for a null tab id are not cached.
    tabId ?: return
    if (prefetchedResults.containsKey(tabId)) {
      val existing = prefetchedResults[tabId] as PrefetchedResultModel
      val list = arrayListOf<SnippetResponseData>()
      val oldList = existing.results
      val isListEmpty = oldList.isNullOrEmpty()
      // LOAD_MORE on a non-empty list appends the new page and keeps the old filters; any other
      // type, or an empty old list, replaces the results and refreshes the filters. For example,
      // 10 old results plus a LOAD_MORE page of 5 gives 15, while a PRE_FETCH gives only the new
      // 5.
      if (isListEmpty || requestType != RequestType.LOAD_MORE) {
        existing.filterInfo = searchResponse.filterInfo
        existing.appliedFilterList =
            if (existing.filterInfo != null) existing.filterInfo.toAppliedFilterSet()
            else HashSet()
      } else list += existing.results ?: listOf()
      searchResponse.results?.let { list += it }
      // An existing entry keeps its prefetchedAt and resultUniqueId, so storing again does not
      // extend its TTL.
      existing.searchResponse = searchResponse
      existing.results = list
      // A null isPrefetched keeps the existing flag.
      existing.isPrefetchedResult = isPrefetched ?: existing.isPrefetchedResult
      existing.isValidNow = true
      prefetchedResults[tabId] = existing
    } else {
      val model = PrefetchedResultModel()
      model.isPrefetchedResult = isPrefetched ?: false
      model.searchResponse = searchResponse
      model.filterInfo = searchResponse.filterInfo
      model.appliedFilterList =
          if (model.filterInfo != null) model.filterInfo.toAppliedFilterSet() else HashSet()
      model.resultId = tabId
      model.currentState = null
      model.isValidNow = true
      model.resultUniqueId = baseUniqueId ?: generateUniqueId()
      // This starts the TTL that isCacheValid measures.
      model.prefetchedAt = System.currentTimeMillis()
      // An empty result list leaves results at the model's default.
      searchResponse.results?.takeIf { it.isNotEmpty() }?.let { model.results = ArrayList(it) }

      prefetchedResults[tabId] = model
    }
  }

  companion object {

    /**
     * Parses the tab's JSON post body into a map; on an exception it logs and returns null. Values
     * are cast, not checked, as strings.
     */
    fun parsePostBody(tabData: OpenTabActionData?): HashMap<String, String?>? {
      return try {
        @Suppress("UNCHECKED_CAST")
        val map = (GsonHelper.fromJson(
            tabData?.postBody, HashMap::class.java
        )) as HashMap<String, String?>?
        map
      } catch (e: Exception) {
        ZCrashLogger.logException(e)
        null
      }
    }
  }
}
