/*
 * Runnable that serializes a ZomatoLocation to JSON and stores it under the cached_zomato_location
 * preference key.
 */
package app.location.cache

import app.http.GsonHelper
import app.resources3.PrefsHelper
import com.library.zomato.ordering.location.model.ZomatoLocation

class CacheLocationTask(private val zomatoLocation: ZomatoLocation) : Runnable {
    override fun run() {
        val jsonString = GsonHelper.getGson().toJson(zomatoLocation)
        PrefsHelper.putString("cached_zomato_location", jsonString)
    }
}
