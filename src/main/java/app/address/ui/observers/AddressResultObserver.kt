/*
 * Passes each non-null address result to the save-address fragment's communicator as the selected
 * address; null values are ignored.
 */
package app.address.ui.observers

import androidx.lifecycle.Observer
import com.library.zomato.ordering.order.address.v2.AddressResultModel
import com.library.zomato.ordering.order.address.v2.views.SaveAddressFragment

class AddressResultObserver(private val fragment: SaveAddressFragment) : Observer<AddressResultModel?> {

  override fun onChanged(t: AddressResultModel?) {
    t?.let {
      fragment.getCommunicator().getAddressResultEvent().onAddressSelected(it)
    }
  }
}
