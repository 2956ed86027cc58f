/*
 * Hands each location string pair to the view model's updateLocationPair; the observed type is
 * non-null, so no null check is made.
 */
package app.address.ui.observers

import androidx.lifecycle.Observer
import com.library.zomato.ordering.order.address.v2.views.ConfirmLocationFragment

class LocationPairObserver(private val fragment: ConfirmLocationFragment) : Observer<Pair<String, String>> {
  override fun onChanged(t: Pair<String, String>) {
    ConfirmLocationFragment.requireViewModel(fragment).updateLocationPair(t)
  }

}
