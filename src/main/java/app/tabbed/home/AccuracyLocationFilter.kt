/*
 * Accepts a location fix only when its accuracy radius is positive and no larger than a positive
 * snapping accuracy cutoff.
 */
package app.tabbed.home

import android.location.Location
import app.location.core.LocationValidator
import com.library.zomato.ordering.location.model.ZomatoLocation

class AccuracyLocationFilter(val snappingConfig: ZomatoLocation.SnappingConfig) :
    LocationValidator {
    /**
     * Example: with a cutoff of 50, accuracy 30 passes and 80 fails; a null location, or a zero or
     * negative value on either side, gives false.
     */
    override fun isValid(location: Location?) = (snappingConfig.accuracy?.takeIf {
        it > 0 && location != null && location.accuracy > 0
    }?.let {
        location!!.accuracy <= it
    } ?: false)
}
