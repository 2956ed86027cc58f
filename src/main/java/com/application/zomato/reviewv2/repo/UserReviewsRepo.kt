/*
 * Loads pages of one user's reviews by calling fetchUserDetails with the fixed "reviews" section.
 * The target user id comes from the starter's extraParams, and the start offset selects the page.
 */
package com.application.zomato.reviewv2.repo

import app.tracking.util.PlaceTrackingParams
import app.session.SessionUtils
import com.application.zomato.reviewv2.views.GenericReviewListFragmentStarter
import com.library.zomato.ordering.feed.data.network.FeedApiService
import com.library.zomato.ordering.feed.data.network.model.FeedAPIResponse
import com.library.zomato.ordering.feed.data.network.util.safeApiCall
import com.library.zomato.ordering.feed.data.repo.FeedActionRepoImpl
import com.library.zomato.ordering.feed.data.repo.FeedRepo
import com.zomato.commons.network.Resource

class UserReviewsRepo(
    private val apiService: FeedApiService,
    private val starter: GenericReviewListFragmentStarter?
    ) : FeedActionRepoImpl(apiService),
    FeedRepo {
    override suspend fun fetchData(start: Int): Resource<FeedAPIResponse> = safeApiCall {
        val sessionUserId = SessionUtils.getUserId()
        // Null when there is no starter or it has no "USERID" entry. The first argument then
        // becomes an empty string while the fourth stays null, and the session user's id is sent
        // either way.
        val userId = starter?.extraParams?.get("USERID")
        apiService.fetchUserDetails(
            userId ?: "",
            start,
            sessionUserId,
            userId,
            "reviews",
            PlaceTrackingParams.buildPlaceParams()
        )
    }
}
