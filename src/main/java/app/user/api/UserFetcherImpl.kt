/*
 * Adapts UserApi's Retrofit calls to the app's Callback: each request is enqueued with
 * NetworkUtils' version map, and each answer ends in exactly one onSuccess or onFailure call.
 */
package app.user.api

import app.auth.token.NetworkUtils
import app.http.Callback
import app.main.core.features.userpage.api.UserApi
import app.base.notifications.models.count.UnreadNotificationCount
import com.application.zomato.data.User
import com.zomato.commons.network.retrofit.RetrofitHelper
import retrofit2.Call
import retrofit2.Response

/**
 * Reads a user's details from the user API, and the signed-in user's count of unread
 * notifications. Answers come on the main thread; a failed call or an empty body is a failure.
 */
class UserFetcherImpl(private val api: UserApi = RetrofitHelper.createService(UserApi::class.java)) : UserFetcher {

    override fun fetchCount(callback: Callback<in Int>) {
        // enqueue returns at once; the answer comes later through this anonymous Retrofit
        // callback.
        api.getUnreadNotificationCount(NetworkUtils.getVersionMap()).enqueue(object : retrofit2.Callback<UnreadNotificationCount?> {
            override fun onResponse(call: Call<UnreadNotificationCount?>, response: Response<UnreadNotificationCount?>) {
                val body = response.body()
                // An HTTP error status and a successful response with no body both report
                // onFailure(null), so the caller cannot tell them apart; only a body yields the
                // count.
                if (response.isSuccessful && body != null) callback.onSuccess(body.count) else callback.onFailure(null)
            }

            // Transport or conversion errors pass their throwable on, so a non-null cause means no
            // usable response arrived.
            override fun onFailure(call: Call<UnreadNotificationCount?>, t: Throwable) = callback.onFailure(t)
        })
    }

    /**
     * Same shape as fetchCount, for the user with the given id.
     */
    override fun fetchUser(id: Int, callback: Callback<in User>) {
        api.getUserDetails(id, NetworkUtils.getVersionMap()).enqueue(object : retrofit2.Callback<User> {
            override fun onResponse(call: Call<User>, response: Response<User>) {
                val body = response.body()
                if (response.isSuccessful && body != null) callback.onSuccess(body) else callback.onFailure(null)
            }

            override fun onFailure(call: Call<User>, t: Throwable) = callback.onFailure(t)
        })
    }
}
