/*
 * Loads further items for horizontal rails and publishes each request's state through one
 * LiveData. Each update is tagged with the rail's load-more api id. resourceMap keeps the latest
 * state per id, and that state blocks a second request while the first is LOADING. The companion
 * helpers let a screen match an update's id back to its rail item or to the bound view holder. The
 * optional callback hears every raw success and failure, including exceptions handed to
 * exceptionHandler.
 */
package com.library.zomato.ordering.utils

import com.library.zomato.ordering.searchv14.data.SearchAPIResponse
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.snippets.LoadMoreConfig
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import app.http.Callback
import app.utils.toNonNullString
import java.io.Serializable
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.ui.provider.HorizontalListProvider
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import kotlinx.coroutines.CoroutineScope

class HorizontalListLoadMoreHelper(val coroutineScope: CoroutineScope) {

    /**
     * Pairs a rail's api id with the state of its curated items, so observers know which rail an
     * update belongs to.
     */
    data class HorizontalListLoadMoreResourceData(
        val id: String,
        val data: Resource<List<UniversalRvData>>
    ) : Serializable

    /**
     * Only a LOADING entry blocks a new request; SUCCESS and ERROR entries allow loadMore to ask
     * again.
     */
    var resourceMap = mutableMapOf<String, Resource<SearchAPIResponse>>()
    var liveData = MutableLiveData<HorizontalListLoadMoreResourceData>()
    var callback: Callback<Any>? = null
    /**
     * Keyed by CoroutineExceptionHandler so it can be added to a coroutine context; it forwards
     * the throwable to callback and logs it.
     */
    val exceptionHandler: CoroutineExceptionHandler = ExceptionHandler(CoroutineExceptionHandler)

    private inner class ExceptionHandler(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            callback?.onFailure(exception)
            ZCrashLogger.logException(exception)
        }
    }
    /**
     * Asks the rail's load-more api for its next items: LOADING, then SUCCESS with the curated
     * items (or ERROR with the failure's message) is posted under the api's id. A rail with no
     * load-more api, or whose request is still running, asks nothing.
     */
    fun loadMore(data: HorizontalListProvider) {
        val api = data.loadMoreConfig?.api ?: return
        // Rails whose apis give the same id share one map entry and one in-flight guard.
        val id = getApiId(data.loadMoreConfig)
        if (resourceMap[id]?.status == Resource.Status.LOADING) return
        resourceMap[id] = Resource.loading()
        // setValue delivers LOADING immediately and must run on the main thread; the callbacks
        // below use postValue, which may be called from any thread.
        liveData.value = HorizontalListLoadMoreResourceData(id, Resource.loading())
        app.actions.api.ApiCallActionHandler.callApi(api, object : Callback<Any> {
            override fun onSuccess(response: Any) {
                val gson = app.http.GsonHelper.getGson()
                val parsed = try {
                    // The untyped response is turned into a JSON tree and read back as
                    // SearchAPIResponse; any parse error yields null.
                    gson.fromJson(gson.toJsonTree(response), SearchAPIResponse::class.java)
                } catch (e: Exception) {
                    null
                }
                if (parsed == null) {
                    // A response that cannot be parsed takes the failure path with a null
                    // throwable, so its ERROR carries a null message.
                    onFailure(null)
                    return
                }
                resourceMap[id] = Resource.success(parsed)
                // Null results become an empty list, and null entries from curation are dropped.
                val items = com.library.zomato.ordering.searchv14.source.curators.SearchResultCurator
                    .curateResults(parsed.results.orEmpty(), null).filterNotNull()
                liveData.postValue(HorizontalListLoadMoreResourceData(id, Resource.success(items)))
                callback?.onSuccess(response)
            }

            override fun onFailure(t: Throwable?) {
                // The map is updated before posting, so a loadMore called from an observer already
                // sees ERROR and may retry.
                resourceMap[id] = Resource.error(t?.message)
                liveData.postValue(HorizontalListLoadMoreResourceData(id, Resource.error(t?.message)))
                callback?.onFailure(t)
            }
        })
    }

    companion object {
        fun getApiId(config: LoadMoreConfig?): String{
            // Both a null config and a null api feed null into toNonNullString, so all such rails
            // share one id.
            return config?.api?.id.toNonNullString()
        }

        /** The rail in [items] whose load-more api has this id, or null. */
        fun getItemFromList(itemId: String, items: List<UniversalRvData>): UniversalRvData? =
            items.firstOrNull { it is HorizontalListProvider && getApiId(it.loadMoreConfig) == itemId }

        /** The on-screen holder of that rail in [recyclerView], or null when it is not bound. */
        fun getRecyclerChildViewHolder(adapter: UniversalAdapter, recyclerView: RecyclerView, itemId: String): RecyclerView.ViewHolder? {
            val position = adapter.items.indexOfFirst { it is HorizontalListProvider && getApiId(it.loadMoreConfig) == itemId }
            // A rail that exists in the adapter but is scrolled off screen also gives null.
            return if (position >= 0) recyclerView.findViewHolderForAdapterPosition(position) else null
        }
    }
}
