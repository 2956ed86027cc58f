package app.location.tracking.selectors

import android.location.Location
import app.location.core.LocationSelector

/** Picks the newest of the fixes; null when there is none. */
class SecondaryLocationSelector : LocationSelector {
    override fun selectBestLocation(locations: List<Location?>): Location? =
        locations.filterNotNull().maxByOrNull { it.time }
}
