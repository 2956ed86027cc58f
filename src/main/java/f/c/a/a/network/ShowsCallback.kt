/*
 * Forwards show-list responses from Retrofit to the app Callback. A 2xx reply with a non-null body
 * succeeds, and anything else reaches onFailure with a generic Throwable. Failures are passed on
 * even for cancelled calls.
 */
package f.c.a.a.network

import app.http.Callback
import com.application.zomato.zomaland.data.shows.ShowsResponse
import retrofit2.Call
import retrofit2.Response

class ShowsCallback(private val responseCallback: Callback<in ShowsResponse>) : retrofit2.Callback<ShowsResponse> {
    override fun onResponse(call: Call<ShowsResponse>, response: Response<ShowsResponse>) {
        if (response.isSuccessful && response.body() != null) {
            responseCallback.onSuccess(response.body()!!)
        } else onFailure(call, Throwable("Invalid API response"))
    }

    override fun onFailure(call: Call<ShowsResponse>, t: Throwable) {
        responseCallback.onFailure(t)
    }
}
