/*
 * Forwards each pin location info, null included, to the confirm-location view model's
 * setPinLocationInfo, with no null check here.
 */
package app.address.ui.observers

import com.library.zomato.ordering.order.address.v2.models.PinLocationInfo
import com.library.zomato.ordering.order.address.v2.views.ConfirmLocationFragment
import androidx.lifecycle.Observer

class PinLocationObserver(private val fragment: ConfirmLocationFragment) : Observer<PinLocationInfo?> {
  override fun onChanged(pinLocationInfo: PinLocationInfo?) {
    ConfirmLocationFragment.requireViewModel(fragment).setPinLocationInfo(pinLocationInfo)
  }
}
