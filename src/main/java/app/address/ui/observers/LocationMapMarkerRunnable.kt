/*
 * Runnable that reports one coordinate, fixed at construction, to the map fragment's
 * notifyLocationChanged each time it runs.
 */
package app.address.ui.observers

import com.library.zomato.ordering.order.address.v2.views.LocationMapFragment
import com.zomato.commons.ZLatLng

class LocationMapMarkerRunnable(
    private val handler: LocationMapFragment,
    private val latLng: ZLatLng
) : Runnable {

    override fun run() {
        // latLng is passed on as given.
        handler.notifyLocationChanged(latLng)
    }
}
