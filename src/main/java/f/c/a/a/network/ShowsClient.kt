/*
 * Implements ShowsApi by creating a ZomalandService through RetrofitHelper. It then enqueues
 * fetchShows with the event id and type as query parameters, plus the map from
 * NetworkUtils.getVersionMap, and ShowsCallback delivers the outcome.
 */
package f.c.a.a.network

import app.http.Callback
import app.auth.token.NetworkUtils
import com.application.zomato.zomaland.data.shows.ShowsResponse
import com.zomato.commons.network.retrofit.RetrofitHelper

class ShowsClient: ShowsApi {
    override fun fetchShows(
        eventId: Int,
        type: String,
        responseCallback: Callback<in ShowsResponse>
    ) {
        val apiService = RetrofitHelper.createService(ZomalandService::class.java)
        val requestMap = NetworkUtils.getVersionMap()
        val call = apiService.fetchShows(eventId, type, requestMap)
        call.enqueue(ShowsCallback(responseCallback))
    }
}
