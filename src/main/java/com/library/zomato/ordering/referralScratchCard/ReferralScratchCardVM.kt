/*
 * Loads referral scratch-card pages through the repository and turns each result into list
 * snippets with the transformer. hitInitialData and hitPaginationData set the request type, fetch
 * in the view-model scope and pass the result to processResponse. processResponse publishes the
 * page data and a snippet resource to the two LiveData fields, and stores the postback params and
 * paging flag. A generic-rewards fetch sends the postback params saved from the previous response,
 * so those pages must be requested in order. Snippet-interaction calls are delegated to the
 * provider passed in.
 */
package com.library.zomato.ordering.referralScratchCard

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.referral.scratch.ReferralScratchCardRepository
import app.referral.scratch.SnippetTransformer
import app.tracking.analytics.AnalyticsTracker
import app.ui.tracking.events.trackEvent
import com.library.zomato.ordering.home.BaseSnippetInteractionProvider
import com.library.zomato.ordering.home.RequestType
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import kotlinx.coroutines.launch

class ReferralScratchCardVM(
    private val repository: ReferralScratchCardRepository,
    private val snippetInteractionProvider: BaseSnippetInteractionProvider,
    private val pageType: ReferralScratchCardActivity.PageType,
    private val curator: SnippetTransformer
) : ViewModel(), BaseSnippetInteractionProvider by snippetInteractionProvider {


    val responseData = MutableLiveData<ReferralScratchCardData>()
    val responseLiveData = MutableLiveData<Resource<List<UniversalRvData>>>()

    /**
     * Set only through processResponse and updateHasMore, so it starts false until a response
     * arrives.
     */
    var _hasMore = false
    val hasMore get() = _hasMore

    /**
     * Stays null until the first successful response, and each later success overwrites it, even
     * with null.
     */
    var _postBackParams: String? = null

    /**
     * processResponse reads this to decide whether an empty snippet list is an error or the end of
     * paging.
     */
    private var requestType: RequestType = RequestType.NORMAL
    val networkRequestType: RequestType
        get() = requestType

    // Generic rewards pages are fetched with the postback params of the previous page
    suspend fun getResponseFromApi(): Resource<ReferralScratchCardDataWrapper> = when(pageType) {
        ReferralScratchCardActivity.PageType.GENERIC_REWARDS -> {
            repository.fetchScratchCardByCode(_postBackParams)
        }

        else -> {
            repository.fetchScratchCards()
        }
    }

    fun hitInitialData() {
        requestType = RequestType.NORMAL
        viewModelScope.launch {
            val response = getResponseFromApi()
            // Tracking needs only the inner data to be present, whatever the response status.
            response.data?.data?.let {
                AnalyticsTracker
                    .instance
                    .trackEvent(it, "page_success")
            }
            processResponse(response)
        }
    }

    fun hitPaginationData() {
        requestType = RequestType.LOAD_MORE
        viewModelScope.launch {
            val response = getResponseFromApi()
            processResponse(response)
        }
    }

    fun processResponse(response:
                                Resource<ReferralScratchCardDataWrapper>) {
        when (response.status) {
            Resource.Status.LOADING -> {
                responseLiveData.value = Resource.loading()
            }
            Resource.Status.ERROR -> {
                responseLiveData.value = Resource.error()
            }
            Resource.Status.SUCCESS -> {
                response.data?.let { responseData ->
                    this.responseData.value = responseData.data
                    this._postBackParams = responseData.postBackParams
                    // Only a value of exactly 1 counts as more pages, so 0 or any other number
                    // stops paging.
                    updateHasMore(responseData.hasMore == 1)
                    val snippets =
                        curator.transformSnippets(responseData.data?.results)

                    // An empty list on a load-more ends paging and still posts an empty success,
                    // but on the first load it posts an error instead.
                    if (snippets.isNotEmpty()) {
                        responseLiveData.value = Resource.success(snippets)
                    } else if (requestType == RequestType.LOAD_MORE) {
                        updateHasMore(false)
                        responseLiveData.value = Resource.success(snippets)
                    } else {
                        responseLiveData.value = Resource.error()
                    }
                }
            }
        }
    }

    fun updateHasMore(hasMore: Boolean) {
        this._hasMore = hasMore
    }

    class ReferralScratchCardVMFactory(
        private val repo: ReferralScratchCardRepository,
        private val snippetInteractionProvider: BaseSnippetInteractionProvider,
        private val pageType: ReferralScratchCardActivity.PageType,
        private val curator: SnippetTransformer
    ) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Any class that ReferralScratchCardVM can be assigned to gets a new instance built
            // from the factory's four arguments, and every other class throws.
            return if (modelClass.isAssignableFrom(ReferralScratchCardVM::class.java)) {
                ReferralScratchCardVM(repo, snippetInteractionProvider, pageType, curator) as T
            } else {
                throw IllegalArgumentException("Unknown Class Name!")
            }
        }
    }
}
