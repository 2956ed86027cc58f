package com.application.zomato.review.display.viewmodel

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.data.ReviewApiResponseModel
import com.library.zomato.ordering.feed.data.curator.FeedDataCuratorImpl
import com.library.zomato.ordering.feed.ui.viewmodel.base.BaseApiViewModel
import com.zomato.zdatakit.restaurantModals.Review
import core.menu.shared.ResMenuSharedModel
import kotlinx.coroutines.Dispatchers
import review.search.presenter.ReviewsRequest
import review.search.presenter.ReviewsResponseCallback

/**
 * The reviews page of restaurant [resId]: asks the restaurant's reviews (search/reviews.json with
 * the page's [args]) and keeps the reviews of the answer, whether the page is loading and whether
 * it shows its empty state.
 */
class ReviewDisplayViewModel(val resId: Int, val args: Bundle?) :
    BaseApiViewModel(FeedDataCuratorImpl(0), Dispatchers.IO), ReviewsRequest.ReviewsListener {

    val request = ReviewsRequest(resId, args, this, object : ResMenuSharedModel {})

    /** The reviews of the last answer (its "Review" items). */
    val reviews = MutableLiveData<List<Review>>()

    val loading = MutableLiveData<Boolean>()

    /** Whether the page shows its empty state: no reviews, or the answer failed. */
    val noContent = MutableLiveData<Boolean>()

    /** True when a new search starts: the list's next answer replaces what it shows. */
    val resetList = MutableLiveData<Boolean>()

    fun fetchReviews() {
        resetList.value = true
        onLoadingStarted()
        @Suppress("UNCHECKED_CAST")
        val queryMap = args?.getSerializable("query_map") as? Map<String, String> ?: emptyMap()
        request.api.searchReviews(resId, null, null, emptyMap(), queryMap).enqueue(ReviewsResponseCallback(request))
    }

    override fun onLoadingStarted() {
        loading.postValue(true)
        noContent.postValue(false)
    }

    override fun onReviewsLoaded(response: ReviewApiResponseModel) {
        val list = response.results.orEmpty().mapNotNull { it.data as? Review }
        reviews.postValue(list)
        loading.postValue(false)
        noContent.postValue(list.isEmpty())
    }

    override fun onError() {
        loading.postValue(false)
        noContent.postValue(true)
    }
}
