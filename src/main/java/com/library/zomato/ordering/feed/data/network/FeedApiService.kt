package com.library.zomato.ordering.feed.data.network

import com.library.zomato.ordering.feed.data.network.model.FeedAPIResponse
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * The feed's API: a post (a review) with its comments, the comment actions on it, and a people
 * list. The paths are the names the app gives these calls (the comment actions' types, the
 * people page).
 */
interface FeedApiService {
    /** A page of people: [type] 2 the top foodies of the city [id], 3 who liked the post [id]. */
    @GET("feed_people")
    suspend fun getPeople(
        @Query("type") type: Int,
        @Query("id") id: String?,
        @Query("start") start: Int,
        @QueryMap params: Map<String, String>
    ): FeedAPIResponse

    @GET("get_review")
    suspend fun getReview(
        @Query("post_id") postId: String,
        @QueryMap params: Map<String, String>
    ): FeedAPIResponse

    /** The comments of the review [postId] from [start] on (the path is the caller's name for it). */
    @GET("get_review_comments")
    suspend fun getMoreReviewComments(
        @Query("post_id") postId: String,
        @Query("start") start: Int,
        @QueryMap params: Map<String, String>
    ): FeedAPIResponse

    @FormUrlEncoded
    @POST("post_comment")
    suspend fun postComment(
        @Field("review_id") reviewId: String,
        @Field("comment") comment: String,
        @FieldMap params: Map<String, String>
    ): FeedAPIResponse

    @FormUrlEncoded
    @POST("edit_comment")
    suspend fun editComment(
        @Field("comment_id") commentId: String,
        @Field("review_id") reviewId: String,
        @Field("comment") comment: String,
        @FieldMap params: Map<String, String>
    ): FeedAPIResponse

    @FormUrlEncoded
    @POST("delete_comment")
    suspend fun deleteComment(
        @Field("comment_id") commentId: String,
        @Field("review_id") reviewId: String,
        @FieldMap params: Map<String, String>
    ): FeedAPIResponse

    /**
     * A page of what the user [userId] has posted, of [type] (e.g. "reviews"), as [sessionUserId]
     * sees it (the path is the caller's name for it).
     */
    @GET("user_details/{user_id}")
    suspend fun fetchUserDetails(
        @Path("user_id") userId: String,
        @Query("start") start: Int,
        @Query("session_user_id") sessionUserId: Int,
        @Query("user_id") profileUserId: String?,
        @Query("type") type: String,
        @QueryMap params: Map<String, String>
    ): FeedAPIResponse

    companion object {
        /** The feed API of the app's client. */
        @JvmStatic
        fun create(): FeedApiService = com.zomato.commons.network.retrofit.RetrofitHelper.createService(FeedApiService::class.java)
    }
}
