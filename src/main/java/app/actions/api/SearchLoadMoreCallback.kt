/*
 * Handles the result of a load-more request for a horizontal search carousel. A successful
 * response is reparsed into SearchAPIResponse, and the items from its first result are appended to
 * snapData. The outcome is then stored in helper.resourceMap under cacheKey and posted on
 * helper.liveData. Failures and unparseable responses both end in an error resource, and every
 * callback posts exactly one resource.
 */
package app.actions.api

import app.http.Callback
import app.http.GsonHelper
import app.search.autosuggest.mapping.SnippetCurator
import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.searchv14.data.SearchAPIResponse
import com.library.zomato.ordering.utils.HorizontalListLoadMoreHelper
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.snippets.LoadMoreConfig
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.rv.data.HorizontalSnapRvData

/**
 * snapData is changed in place: its loadMoreConfig is replaced and new items are appended to its
 * horizontalListItems. cacheKey tags this request in both the map and the posted data.
 */
class SearchLoadMoreCallback(
    val helper: HorizontalListLoadMoreHelper,
    val cacheKey: String,
    val snapData: HorizontalSnapRvData,
) : Callback<Any> {
    /**
     * Subclassing TypeToken keeps the generic target type available at runtime for Gson's
     * fromJson.
     */
    class SearchResponseTypeToken : TypeToken<SearchAPIResponse?>()

    override fun onFailure(throwable: Throwable?) {
        val responseMap = helper.resourceMap
        val cacheKey = this.cacheKey
        responseMap.put(cacheKey, Resource.error(throwable?.message))
        helper.liveData.postValue(
            HorizontalListLoadMoreHelper.HorizontalListLoadMoreResourceData(
                this.cacheKey,
                Resource.error(throwable?.message),
            ),
        )
    }

    override fun onSuccess(response: Any) {
        val type = SearchResponseTypeToken().type
        var list: List<UniversalRvData>? = null
        // The response arrives untyped, so it is turned into a JSON tree and read back as
        // SearchAPIResponse. Any exception is logged and handled as if there were no response.
        val searchAPIResponse: SearchAPIResponse? =
            try {
                val gson = GsonHelper.getGson()
                val tree = gson.toJsonTree(response)
                gson.fromJson<SearchAPIResponse>(tree.d(), type)
            } catch (e: Exception) {
                ZCrashLogger.logException(e)
                null
            }
        if (searchAPIResponse != null) {
            val results = searchAPIResponse.results
            if (results != null) {
                // Only the first result is used; any later results are ignored.
                val next: SnippetResponseData? = results.firstOrNull()
                if (next != null) {
                    val loadMoreConfig: LoadMoreConfig? = next.loadMoreConfig
                    val snippetData = next.snippetData
                    val itemListResponse: SnippetItemListResponse? =
                        snippetData as? SnippetItemListResponse
                    if (itemListResponse != null) {
                        val itemList = itemListResponse.itemList
                        if (itemList != null) {
                            val rvData =
                                SnippetCurator.buildCarouselRvData(
                                    itemList,
                                    itemListResponse,
                                    null,
                                    emptyList(),
                                    null,
                                    next,
                                )
                            // list stays null when the built data is not a HorizontalSnapRvData,
                            // and then only the load-more config changes.
                            list = (rvData as? HorizontalSnapRvData)?.horizontalListItems
                            val snapData = this.snapData
                            // Assigned even when null, so a response without a config clears the
                            // earlier one.
                            snapData.loadMoreConfig = loadMoreConfig
                            if (list != null) {
                                // If snapData has no list yet, the safe call drops the new items.
                                snapData.horizontalListItems?.addAll(list)
                            }
                        }
                    }
                }
            }
            val responseMap = helper.resourceMap
            val cacheKey = this.cacheKey
            // The map keeps the full parsed response, while the posted resource carries only the
            // new items. Those items can be null, for example when results is empty.
            responseMap.put(cacheKey, Resource.success(searchAPIResponse))
            helper.liveData.postValue(
                HorizontalListLoadMoreHelper.HorizontalListLoadMoreResourceData(
                    this.cacheKey,
                    Resource.success(list),
                ),
            )
        } else {
            val responseMap = helper.resourceMap
            val cacheKey = this.cacheKey
            responseMap.put(cacheKey, Resource.error())
            helper.liveData.postValue(
                HorizontalListLoadMoreHelper.HorizontalListLoadMoreResourceData(
                    this.cacheKey,
                    Resource.error(),
                ),
            )
        }
    }
}
