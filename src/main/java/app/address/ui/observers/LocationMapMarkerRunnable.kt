package app.address.ui.observers

import com.library.zomato.ordering.order.address.v2.views.LocationMapFragment
import com.zomato.commons.ZLatLng

class LocationMapMarkerRunnable(
    private val handler: LocationMapHelper.HeaderClickHandler,
    private val latLng: ZLatLng?
) : Runnable {

    override fun run() {
        // latLng is passed on as given, null included.
        LocationMapFragment.notifyLocationChanged(handler.outer.fragment, latLng)
    }
}
