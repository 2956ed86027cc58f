package app.main.core.user.network

import com.application.zomato.data.User
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * The follow lists: a user's followers, the users they follow, the followers they share with the
 * signed-in user (each a page of the user's details from [start], [count] long), and the foodies
 * suggested to follow (type 4) or who liked something (type 5).
 */
interface UserFollowApi {
    @GET("user_followers.json/{user_id}")
    fun getFollowers(@Path("user_id") userId: Int, @Query("start") start: Int, @Query("count") count: Int,
                     @QueryMap queryMap: Map<String, String>?): Call<User>

    @GET("user_following.json/{user_id}")
    fun getFollowing(@Path("user_id") userId: Int, @Query("start") start: Int, @Query("count") count: Int,
                     @QueryMap queryMap: Map<String, String>?): Call<User>

    @GET("mutual_followers.json/{user_id}")
    fun getMutualFollowers(@Path("user_id") userId: Int, @Query("start") start: Int, @Query("count") count: Int,
                           @QueryMap queryMap: Map<String, String>?): Call<User>

    @GET("foodies_to_follow.json")
    fun getFoodies(@Query("type") type: Int, @Query("start") start: Int, @Query("count") count: Int,
                   @QueryMap queryMap: Map<String, String>?): Call<FollowListResponse>

    /** Follows ([follow] 1) or unfollows (0) the user [userId]. */
    @FormUrlEncoded
    @POST("userfollow.json")
    fun updateFollow(@Field("user_id") userId: Int, @Field("follow") follow: Int,
                     @QueryMap queryMap: Map<String, String>?): Call<okhttp3.ResponseBody>
}
