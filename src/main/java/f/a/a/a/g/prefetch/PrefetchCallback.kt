/*
 * Handles the result of one tab's prefetch search call for PrefetchManager. On success, the
 * response is cached and a "success" event is sent, but only if the response's tab id matches the
 * requested tab id, ignoring case. On failure, a "failure" event is sent with an empty unique id.
 * Both paths remove the tab from the manager's pending requests.
 */
package f.a.a.a.g.prefetch

import app.http.Callback
import com.library.zomato.ordering.home.RequestType
import com.library.zomato.ordering.home.prefetch.PrefetchedResultModel
import com.library.zomato.ordering.searchv14.data.SearchAPIResponse

class PrefetchCallback(
    val manager: PrefetchManager,
    val tadId: String,
    val result: PrefetchedResultModel?
) : Callback<SearchAPIResponse> {
  override fun onSuccess(response: SearchAPIResponse) {
    if (tadId.equals(response.tabData?.resultTabId, true)) {
      // The same id becomes the cached model's resultUniqueId (when a new entry is created) and
      // the event's unique id.
      val baseUniqueId = manager.generateUniqueId()

      // Cache the response for this tab
      manager.storeResponse(
          tabId = tadId,
          searchResponse = response,
          isPrefetched = true,
          requestType = RequestType.PRE_FETCH,
          baseUniqueId = baseUniqueId
      )

      manager.tracker.sendEvent(
          tadId, "pre_loaded", baseUniqueId,
          result?.resultUniqueId,
          "success"
      )
    }
    // This runs even when the ids do not match, so a mismatched response still clears the pending
    // entry.
    manager.pendingRequests.remove(tadId)
  }

  override fun onFailure(failure: Throwable?) {
    manager.pendingRequests.remove(tadId)
    manager.tracker.sendEvent(
        tadId, "pre_loaded", "",
        result?.resultUniqueId,
        "failure"
    )
  }
}
