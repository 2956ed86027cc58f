/*
 * Declares the Retrofit endpoints for a user's details and for the unread notification count, each
 * taking an optional map of extra query parameters. The user-details path is reached three ways: a
 * plain Call, a Call that also sends a browser_id query, and a suspend function that returns the
 * raw Response.
 */
package app.main.core.features.userpage.api

import app.base.notifications.models.count.UnreadNotificationCount
import com.application.zomato.data.User
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface UserApi {

    @GET("userdetails.json/{user_id}")
    fun getUserDetails(@Path("user_id") userId: Int, @QueryMap queryMap: Map<String, String>?): Call<User>

    @GET("userdetails.json/{user_id}")
    fun getUserDetailsWithBrowser(@Path("user_id") userId: Int,
                                  @Query("browser_id") browserId: Int, @QueryMap queryMap: Map<String, String>?): Call<User>?

    @GET("get_unread_notification_count.json")
    fun getUnreadNotificationCount(@QueryMap queryMap: Map<String, String>?): Call<UnreadNotificationCount?>

    /**
     * Hits the same path as getUserDetails, but suspends and returns the Response, so the caller
     * reads the status and body itself.
     */
    @GET("userdetails.json/{user_id}")
    suspend fun getUserDetailsSuspend(@Path("user_id") userId: Int, @QueryMap queryMap: Map<String, String>?): Response<User>
}
