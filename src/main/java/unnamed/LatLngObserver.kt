package unnamed

import androidx.lifecycle.Observer
import com.library.zomato.ordering.order.address.v2.views.ConfirmLocationFragment
import com.zomato.commons.ZLatLng

/**
 * Map points for ConfirmLocationFragment: kind 1 is a point the screen wants the map moved to (sent
 * to the host's map), kind 0 the map centre reported by the host (sent to the view model).
 */
class LatLngObserver(private val kind: Int, private val fragment: ConfirmLocationFragment) :
    Observer<ZLatLng?> {
    override fun onChanged(value: ZLatLng?) {
        val latLng = value ?: return
        if (kind == 1) {
            fragment.hostRef?.get()?.locationActions?.moveCameraTo(latLng)
        } else {
            ConfirmLocationFragment.requireViewModel(fragment).moveMapTo(latLng)
        }
    }
}
