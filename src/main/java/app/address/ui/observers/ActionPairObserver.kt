/*
 * On every change, null included, asks the confirm-location fragment's required view model to
 * refresh the map, whatever the pair holds.
 */
package app.address.ui.observers

import androidx.lifecycle.Observer
import com.library.zomato.ordering.order.address.v2.views.ConfirmLocationFragment

class ActionPairObserver(private val fragment: ConfirmLocationFragment) : Observer<Pair<*, *>?> {

  override fun onChanged(t2: Pair<*, *>?) {
    ConfirmLocationFragment.requireViewModel(fragment).refreshMap()
  }
}
