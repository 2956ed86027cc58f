package app.consumer.location.search.nearby

import app.http.Callback
import com.library.zomato.ordering.location.model.ZomatoLocation

/** Places near the device for the location search screen's nearby section. */
interface NearbyLocationsFetcher {
    fun fetchNearbyLocations(callback: Callback<List<ZomatoLocation>>)
}
