/*
 * Contract for fetching an event's shows, filtered by type, with results delivered asynchronously
 * through a Callback.
 */
package f.c.a.a.network

import app.http.Callback
import com.application.zomato.zomaland.data.shows.ShowsResponse

interface ShowsApi {
    fun fetchShows(eventId: Int, type: String, responseCallback: Callback<in ShowsResponse>)
}
