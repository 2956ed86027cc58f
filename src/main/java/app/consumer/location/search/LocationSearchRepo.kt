package app.consumer.location.search

import androidx.lifecycle.LiveData
import com.library.zomato.ordering.location.model.ZomatoLocation

/**
 * The consumer app's extra sections of the location search screen: the user's saved locations
 * (deletable), recently used locations and places near the device.
 */
interface LocationSearchRepo {
    fun getSavedLocations(): LiveData<List<ZomatoLocation>>

    fun getRecentLocations(): LiveData<List<ZomatoLocation>>

    fun getNearbyLocations(): LiveData<List<ZomatoLocation>>

    fun deleteSavedLocation(id: Int)
}
