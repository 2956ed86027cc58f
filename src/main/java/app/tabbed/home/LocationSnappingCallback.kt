/*
 * Acts as a LocationView that only records snapping results. A received location is cached as the
 * last location and saved, with its coordinates and accuracy, as the previous snapped config. An
 * error message saves a config with null coordinates. The loader and error display calls do
 * nothing, and the activity serves as the context.
 */
package app.tabbed.home

import android.content.Context
import android.location.Location
import app.location.LocationCacheManager
import app.location.core.LocationView
import com.application.zomato.tabbed.home.HomeActivity
import com.library.zomato.ordering.location.LocationSnappingTracker
import com.library.zomato.ordering.location.model.ZomatoLocation

internal class LocationSnappingCallback(private val snappingConfig: ZomatoLocation.SnappingConfig, private val activity: HomeActivity) : LocationView{
    override fun onLocationReceived(location: Location) {
        LocationCacheManager.getInstance().locationStore.lastLocation = location
        // The time comes from snappingConfig.time, falling back to 10000 when it is null; the
        // error path uses the same rule.
        LocationSnappingTracker.previousSnappedConfig = LocationSnappingTracker.SnappedLocConfig(location.latitude, location.longitude,
                location.accuracy,
                snappingConfig.time
                        ?: 10000L)
    }

    override fun getContext(): Context {
        return activity
    }

    override fun showErrorMessage(errorMessage: String?) {
        LocationSnappingTracker.previousSnappedConfig = LocationSnappingTracker.SnappedLocConfig(null,null,null,
                snappingConfig.time
                    ?: 10000L)
    }

    override fun showLoader() { }

    override fun hideLoader() { }

    override fun showError() { }
}
