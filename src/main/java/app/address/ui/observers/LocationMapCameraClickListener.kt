/*
 * Recentres the location map on the tapped marker's prompt position with a 300 ms camera animation
 * and no completion callback.
 */
package app.address.ui.observers

import android.view.View
import com.google.android.gms.maps.CameraUpdateFactory
import com.library.zomato.ordering.order.address.v2.views.LocationMapFragment

internal class LocationMapCameraClickListener(
    private val markerCallback: LocationMapFragment.PoiMarker,
    private val mapFragment: LocationMapFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Returns without moving the camera when the marker has no prompt data or that data has no
        // coordinates.
        val target = markerCallback.promptData?.latLng?.toLatLng() ?: return
        LocationMapFragment.getMap(mapFragment)
            .animateCamera(
                CameraUpdateFactory.newLatLng(
                    target
                ), 300, null
            )
    }
}
