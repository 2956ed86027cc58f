/*
 * The Void value carries nothing. Each emission, while the fragment is added, hides the keyboard
 * and then reports the save to the communicator.
 */
package app.address.ui.observers

import androidx.lifecycle.Observer
import com.library.zomato.ordering.order.address.v2.views.SaveAddressFragment
import app.resources3.KeyboardPaddingHelper

class SaveDoneObserver(private val fragment: SaveAddressFragment) : Observer<Void?> {

  override fun onChanged(v: Void?) {
    if (fragment.isAdded) {
      KeyboardPaddingHelper.hideKeyboard(fragment.activity)
      fragment.getCommunicator().onAddressSaved()
    }
  }
}
