/*
 * Loads leaderboard pages over the network and publishes them through LiveData for a UI to
 * observe. loadLeaderBoardData builds a call from the data source using FULL_URL, a post-back
 * value and a version map, then enqueues it inside a coroutine. The callback fills the hasMore,
 * prefetch-count, post-back and data LiveData. requestType, which becomes LOAD_MORE through
 * loadMoreLeaderBoardData, decides whether a loading state and a failure error are posted.
 * FULL_URL lives in the companion, so changing the endpoint affects every instance.
 */
package com.library.zomato.ordering.leaderboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.library.zomato.ordering.R
import com.library.zomato.ordering.home.BaseSnippetInteractionProvider
import com.library.zomato.ordering.home.RequestType
import com.library.zomato.ordering.leaderboard.repo.LeaderBoardAPIResponse
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.SnippetResponseData

import retrofit2.Call
import retrofit2.Response

import app.search.autosuggest.mapping.SnippetCurator
import app.resources3.ResourceUtils
import app.http.NetworkConfig

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import app.leaderboard.data.LeaderBoardDataSource
import app.leaderboard.view.LeaderBoardLoader
import app.auth.token.NetworkUtils
import f.b.g.g.livedata.ApiCallback

class LeaderBoardVM(
    private val repo: LeaderBoardDataSource,
    private val snippetInteractionProvider: BaseSnippetInteractionProvider
) : ViewModel(),
    LeaderBoardLoader,
    BaseSnippetInteractionProvider by snippetInteractionProvider,
    CoroutineScope {

    companion object {
        val serverBaseUrl: String = NetworkConfig.getConfig("Zomato").SERVER_WITHOUT_VERSION
        /**
         * Mutable and shared across instances; requestFromStartWithEndpoint overwrites it before
         * loading.
         */
        var FULL_URL = serverBaseUrl + "v2/foodboard/landing-page"
    }

    /**
     * Adds the IO dispatcher to viewModelScope's context, so launched work is cancelled when the
     * ViewModel is cleared.
     */
    override val coroutineContext: CoroutineContext = viewModelScope.coroutineContext + Dispatchers.IO

    override val _dataLD: MutableLiveData<Resource<Any?>> = MutableLiveData()
    override val _hasMoreLD: MutableLiveData<Boolean?> = MutableLiveData()
    override val _postBackData: MutableLiveData<String?> = MutableLiveData()
    override val _loadMorePrefetchCount: MutableLiveData<Int?> = MutableLiveData()
    /**
     * Only loadMoreLeaderBoardData changes this in the code shown. Once it is LOAD_MORE, later
     * loads post neither a loading state nor a failure error.
     */
    var requestType: RequestType = RequestType.INITIAL

    fun extractRvDataFromResult(result: List<SnippetResponseData>?): List<UniversalRvData> = SnippetCurator.convertSnippetList(result)

    override fun loadLeaderBoardData(postBackParam: String?) {
        // Loading is posted only for the initial request, so pagination does not replace the shown
        // list with a loading state.
        if(requestType == RequestType.INITIAL) _dataLD.value = Resource.Companion.loading()
        launch {
            val commonParams = NetworkUtils.getVersionMap()
            val call:Call<LeaderBoardAPIResponse?> = repo.fetchLeaderBoard(FULL_URL, postBackParam, commonParams)
            // Enqueueing API
            call.enqueue(object : ApiCallback<LeaderBoardAPIResponse?>() {
                public override fun onResponseImpl(
                    call: Call<LeaderBoardAPIResponse?>?,
                    response: Response<LeaderBoardAPIResponse?>?
                ) {
                    if (response?.body()?.status == "success") {
                        _hasMoreLD.value = response?.body()?.data?.hasMore
                        _loadMorePrefetchCount.value =
                            (response?.body()?.data?.results?.size?.div(2))
                        _postBackData.value = response?.body()?.let { response?.body()?.data?.postBackParams }
                        _dataLD.value = Resource.Companion.success(response?.body())
                    } else {
                        // Unlike the failure path, a non-success status posts an error for
                        // load-more requests too.
                        _dataLD.value = Resource.Companion.error(
                            response?.body()?.message ?: ResourceUtils.getString(R.string.error_generic)
                        )
                    }
                }

                override fun onFailureImpl(call: Call<LeaderBoardAPIResponse?>, t: Throwable) {
                    // A network failure during load-more posts nothing.
                    if(requestType == RequestType.INITIAL) _dataLD.value = Resource.Companion.error(
                        ResourceUtils.getString(R.string.error_generic), null
                    )
                }
            })
        }
    }

    override val data: LiveData<Resource<Any?>>
        get() = _dataLD

    val hasMore: Boolean
        get() = _hasMoreLD.value ?: false

    fun loadMoreLeaderBoardData() {
        requestType = RequestType.LOAD_MORE
        // Continues from the post-back value of the last successful response, or null if none has
        // arrived.
        loadLeaderBoardData(_postBackData.value)
    }

    fun requestFromStartWithEndpoint(endPoint: String, postBackParams: String?) {
        // Changes the URL for all later calls, including load-more. requestType is not reset here.
        FULL_URL = serverBaseUrl + endPoint
        loadLeaderBoardData(postBackParams)
    }

    override val loadMorePrefetchCount: Int
        get() = _loadMorePrefetchCount.value ?: 4

}
