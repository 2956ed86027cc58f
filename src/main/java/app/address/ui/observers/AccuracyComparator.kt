/*
 * Orders locations by accuracy value, smallest first, so sorting puts the most precise fix first.
 */
package app.address.ui.observers

import android.location.Location

class AccuracyComparator : Comparator<Location> {
  override fun compare(location1: Location, location2: Location): Int {
    return location1.accuracy.compareTo(location2.accuracy)
  }
}
