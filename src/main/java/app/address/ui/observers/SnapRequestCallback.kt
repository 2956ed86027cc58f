package app.address.ui.observers

import android.location.Location
import app.location.core.LocationValidator
import com.library.zomato.ordering.location.model.ZomatoLocation

/**
 * Accepts a device fix for the map's snapping request when it has an accuracy within the snapping
 * config's limit (no limit when the config has none), while [owner]'s fragment is still added.
 */
class SnapRequestCallback(
    private val owner: SnappingConfigObserver,
    private val config: ZomatoLocation.SnappingConfig
) : LocationValidator {
    override fun isValid(location: Location?): Boolean {
        if (location == null || !location.hasAccuracy() || !owner.fragment.isAdded) return false
        val limit = config.accuracy ?: return true
        return location.accuracy <= limit
    }
}
