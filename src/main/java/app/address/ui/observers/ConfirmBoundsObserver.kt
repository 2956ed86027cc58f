/*
 * Forwards each bounds value, null included, to the host's location actions for zooming; nothing
 * happens when the host reference is unset or cleared.
 */
package app.address.ui.observers

import androidx.lifecycle.Observer
import com.google.android.gms.maps.model.LatLngBounds
import com.library.zomato.ordering.order.address.v2.views.ConfirmLocationFragment

class ConfirmBoundsObserver(private val fragment: ConfirmLocationFragment) :
    Observer<LatLngBounds?> {

  override fun onChanged(latLngBounds: LatLngBounds?) {
    run {
      val host = fragment.hostRef?.get()
      host?.locationActions?.zoomToBounds(latLngBounds)
    }
  }

}
