/*
 * Consumes every marker tap by returning true. It opens the overlay info window when info-window
 * data exists, otherwise the rider window when tag data exists.
 */
package app.crystal.map

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker

class MarkerClickListener(private val owner: CrystalMapFragment) : GoogleMap.OnMarkerClickListener {
    override fun onMarkerClick(marker: Marker): Boolean {
        if (owner.infoWindowData != null) {
            owner.showOverlayInfoWindow()
        } else if (owner.tagData != null) {
            owner.showRiderInfoWindow()
        }
        return true
    }
}
