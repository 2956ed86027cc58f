package app.main.core.user.network

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * The user lists of PostReviewViewModel: the foodies to follow in a city (type 4) and the users
 * who liked a post or review (type 5). Nothing in the tree names their paths; these are chosen
 * after the lists.
 */
interface PostReviewApi {
    @GET("foodies_to_follow.json")
    fun getFollowList(@Query("start") start: Int, @Query("city_id") cityId: String,
                      @QueryMap params: Map<String, String>?): Call<FollowListResponse>

    @GET("post_likes.json")
    fun getReviewList(@Query("start") start: Int, @Query("post_id") postId: String,
                      @QueryMap params: Map<String, String>?): Call<FollowCountResponse>
}
