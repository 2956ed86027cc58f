package app.ordering.library.core.order.address.map.views

import androidx.lifecycle.Observer
import com.library.zomato.ordering.order.address.v2.views.LocationMapFragment
import com.zomato.commons.ZLatLng
import com.zomato.ui.lib.data.map.MapData

/**
 * Map data for LocationMapFragment: once the map is ready, a point in the data moves the camera
 * there, at the data's zoom when it has one. Null data and data without a point are ignored.
 */
class MapDataObserver(private val fragment: LocationMapFragment) : Observer<MapData?> {
    override fun onChanged(value: MapData?) {
        val latitude = value?.latitude ?: return
        val longitude = value.longitude ?: return
        if (!fragment.isAdded || !fragment.isMapReady) return
        value.zoom?.let { fragment.currentZoom = it }
        fragment.animateToLatLng(ZLatLng(latitude, longitude))
    }
}
