/*
 * Picks, from a list that may hold nulls, the location with the smallest accuracy value, or
 * returns null when no non-null location remains.
 */
package app.address.ui.observers

import android.location.Location
import app.location.core.LocationSelector

class AccurateLocationPicker : LocationSelector {
  override fun selectBestLocation(locations: List<Location?>): Location? {
    val sortedLocations = locations.filterNotNull().sortedWith(AccuracyComparator())

    return if (sortedLocations.isEmpty()) {
      null
    } else {
      sortedLocations[0]
    }
  }
}
