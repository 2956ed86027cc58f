/*
 * Loads the follow or review list for a post through PostReviewApi, using the post id, city id and
 * review flag read once from the arguments. selectTab picks the request from the current tab and
 * enqueues it with a callback that writes reviewEligible, totalCount and the list back into this
 * view model. loadMore and canLoadMore then page on those fields.
 */
package app.user.profile.edit

import android.os.Bundle
import app.auth.token.NetworkUtils
import app.main.core.user.network.PostReviewApi
import com.zomato.commons.network.retrofit.RetrofitHelper

class PostReviewViewModel(arguments: Bundle?) : BasePaginationViewModel(arguments) {
    var api: PostReviewApi? = RetrofitHelper.createService(PostReviewApi::class.java)
    var reviewEligible: Boolean = false
    var totalCount: Int = 0
    var postId = ""
    var cityId = ""
    var isReviewPost: Boolean = false
    init {
        if (arguments != null) {
            // Missing keys fall back to empty ids and false, and a null Bundle leaves the same
            // defaults.
            postId = arguments.getString("post_id","")
            cityId = arguments.getString("city_id","")
            isReviewPost = arguments.getBoolean("is_review_post_key",false)
        }
    }
    override fun canLoadMore(): Boolean {
        return reviewEligible
    }

    override fun loadMore() {
        // The total count from the last count response is passed as the index, which the tab 5
        // request sends as its first argument.
        selectTab(totalCount)
    }

    /**
     * The branch is chosen by the tab field, not by index; index is used only by the tab 5
     * request.
     */
    override fun selectTab(index: Int) {
        // Tab 4 loads the follow list for the city, tab 5 the list for the post.
        if (tab == 4) {
            val params = NetworkUtils.getVersionMap()
            val call = api?.getFollowList(pageId, cityId, params)
            call?.enqueue(FollowListCallback(this))
            // The enqueued call is kept as currentCall, replacing any earlier one.
            currentCall = call
        } else if (tab == 5) {
            // Review posts get a REVIEW: prefix, so post id 42 is sent as REVIEW:42.
            val tagPostId = if (isReviewPost) {
                "REVIEW:$postId"
            } else {
                postId
            }
            val params = NetworkUtils.getVersionMap()
            val call = api?.getReviewList(index, tagPostId, params)
            call?.enqueue(FollowCountCallback(this))
            currentCall = call
        }
    }
}
