/*
 * Asks the fragment's host to show the location prompt for each non-null init model; it does
 * nothing when the model is null or the host reference is gone.
 */
package app.address.ui.observers

import androidx.lifecycle.Observer
import com.library.zomato.ordering.menucart.views.UpdateLocationPromptFragment.LocationPromptInitModel
import com.library.zomato.ordering.order.address.v2.views.ConfirmLocationFragment

class LocationPromptObserver(private val fragment: ConfirmLocationFragment) :
    Observer<LocationPromptInitModel?> {

  override fun onChanged(t: LocationPromptInitModel?) {
    t?.let {
      val host = fragment.hostRef?.get()
      host?.showLocationPrompt(t)
    }
  }
}
