/*
 * Gson model for the fetchUserLocations reply; locations is null, not empty, when its key is
 * absent.
 */
package app.location.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.location.model.ZomatoLocation

class UserLocationsResponse {
    @SerializedName("locations")
    @Expose
    val locations: List<ZomatoLocation>? = null
}
