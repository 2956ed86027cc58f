package app.consumer.location.search.saved

import app.http.Callback
import app.network.metrics.ApiStatus
import com.library.zomato.ordering.location.model.ZomatoLocation

/** The user's saved (named) locations for the location search screen: list and delete. */
interface SavedLocationsFetcher {
    fun fetchSavedLocations(callback: Callback<List<ZomatoLocation>>)

    fun deleteLocation(id: Int, callback: Callback<ApiStatus>)
}
