/*
 * Passes each response, null included, straight to the view model's updateAddressFromResponse,
 * with no null check in this observer.
 */
package app.address.ui.observers

import androidx.lifecycle.Observer
import com.library.zomato.ordering.order.address.v2.models.LocationFromLatLngResponse
import com.library.zomato.ordering.order.address.v2.views.ConfirmLocationFragment

class LocationResponseObserver(private val fragment: ConfirmLocationFragment) : Observer<LocationFromLatLngResponse?> {

  override fun onChanged(response: LocationFromLatLngResponse?) {
    ConfirmLocationFragment.requireViewModel(fragment).updateAddressFromResponse(response)
  }
}
