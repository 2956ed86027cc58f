/*
 * Fetches one review and further pages of its comments through FeedApiService. Each call is
 * wrapped in safeApiCall so it returns a Resource instead of calling the service bare.
 */
package com.application.zomato.reviewv2.repo

import app.auth.token.NetworkUtils
import com.library.zomato.ordering.feed.data.network.FeedApiService
import com.library.zomato.ordering.feed.data.network.model.FeedAPIResponse
import com.library.zomato.ordering.feed.data.network.util.safeApiCall
import com.library.zomato.ordering.feed.data.repo.FeedActionRepoImpl
import com.library.zomato.ordering.feed.data.repo.FeedPostRepo
import com.zomato.commons.network.Resource

class ReviewDetailRepo(
    private val apiService: FeedApiService,
    private val postId: String
    ) : FeedActionRepoImpl(apiService), FeedPostRepo {
    /**
     * Uses the postId argument, which shadows the constructor field, so the caller's id picks the
     * review; only comment paging uses the constructor's postId.
     */
    override suspend fun fetchPostInfo(postId: String): Resource<FeedAPIResponse> = safeApiCall {
        apiService.getReview(
            postId,
            NetworkUtils.getVersionMap()
        )
    }

    override suspend fun fetchPostMoreComments(start: Int): Resource<FeedAPIResponse> = safeApiCall {
        apiService.getMoreReviewComments(
            postId,
            start,
            NetworkUtils.getVersionMap()
        )
    }
}
