/*
 * Runs paged feed requests on the given dispatcher and publishes each outcome as a Resource of
 * curated rows through LiveData. Each of the three entry points sets requestType and then calls
 * the shared makeApiCall. The request type decides how the enable-comments flag and empty pages
 * are handled. The paging cursor, start and hasMore, is kept on the view model and updated from
 * successful responses, so later loadMore callers can read it.
 */
package com.library.zomato.ordering.feed.ui.viewmodel.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.library.zomato.ordering.R
import com.library.zomato.ordering.feed.data.curator.FeedDataCurator
import com.library.zomato.ordering.feed.data.network.model.FeedAPIResponse
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import app.resources3.ResourceUtils

open class BaseApiViewModel(val feedDataCurator: FeedDataCurator, val networkCoroutineContext: CoroutineDispatcher) : ViewModel() {

    open fun getEmptyMessage() = ResourceUtils.getString(R.string.nothing_here_yet)

    protected val mutableCommentsEnabled = MutableLiveData<Boolean>()
    val commentsEnabledData: LiveData<Boolean> = mutableCommentsEnabled
    /**
     * Once an initial response enables comments, this stays true and is passed to the curator for
     * every later page, including load-more pages whose flag is never checked.
     */
    private var commentsEnabled = false
    protected val mutableResults = MutableLiveData<Resource<List<UniversalRvData>>>()
    val results: LiveData<Resource<List<UniversalRvData>>> = mutableResults
    var start: Int = 0
    var hasMore: Boolean = false
    var requestType: RequestType = RequestType.INITIAL

    protected val mutableData = mutableListOf<UniversalRvData>()

    protected fun makeApiCall(request: suspend () -> Resource<FeedAPIResponse>) {
        // Captured before launching, so a later entry point that changes requestType cannot change
        // how this response is handled.
        val currentRequestType = requestType
        viewModelScope.launch(networkCoroutineContext) {
            // postValue is used because this coroutine runs on the network dispatcher, not the
            // main thread.
            mutableResults.postValue(Resource.loading())
            val result = request()
            when (result.status) {
                Resource.Status.SUCCESS -> {
                    // Only initial loads read enableComments; refresh and load-more keep the
                    // stored flag.
                    if (currentRequestType == RequestType.INITIAL) {
                        result.data?.apply {
                            if (enableComments) {
                                commentsEnabled = true
                                mutableCommentsEnabled.postValue(true)
                            }
                        }
                    }
                    // "0" carries results, "2" is shown as an empty feed
                    when (result.data?.status) {
                        "0" -> {
                            // A missing field keeps its previous value: a response with start 20
                            // and no hasMore moves start to 20 and leaves hasMore unchanged.
                            hasMore = result.data?.hasMore ?: hasMore
                            start = result.data?.start ?: start
                            val curated = feedDataCurator.curateData(result.data?.results, hasMore, commentsEnabled)
                            if (curated.isNotEmpty()) {
                                mutableResults.postValue(Resource.success(curated))
                            } else {
                                // An empty load-more page ends paging and posts an empty success,
                                // so rows already shown stay; an empty initial or refresh page
                                // shows the empty message instead.
                                if (currentRequestType == RequestType.BOTTOM) {
                                    hasMore = false
                                    mutableResults.postValue(Resource.success(curated))
                                } else mutableResults.postValue(Resource.error(getEmptyMessage()))
                            }
                        }
                        "2" -> mutableResults.postValue(Resource.error(getEmptyMessage()))
                        else -> mutableResults.postValue(Resource.error())
                    }
                }
                Resource.Status.ERROR -> mutableResults.postValue(Resource.error(result.message))
                Resource.Status.LOADING -> {
                    mutableResults.postValue(Resource.loading())
                }
            }
        }
    }

    fun callApiNormal(request: suspend () -> Resource<FeedAPIResponse>) {
        requestType = RequestType.INITIAL
        makeApiCall(request)
    }

    fun loadMore(request: suspend () -> Resource<FeedAPIResponse>) {
        requestType = RequestType.BOTTOM
        makeApiCall(request)
    }

    fun refresh(request: suspend () -> Resource<FeedAPIResponse>) {
        requestType = RequestType.REFRESH
        // The cursor is reset before the call, so a request lambda that reads start asks for the
        // first page.
        start = 0
        hasMore = false
        makeApiCall(request)
    }
}
