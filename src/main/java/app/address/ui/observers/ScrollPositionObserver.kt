/*
 * Scrolls the save-address list so item index plus two sits at the top edge, e.g. 3 scrolls to
 * position 5; null values and non-linear layout managers are ignored.
 */
package app.address.ui.observers

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.library.zomato.ordering.order.address.v2.views.SaveAddressFragment

class ScrollPositionObserver(private val fragment: SaveAddressFragment) : Observer<Int?> {

  override fun onChanged(o: Int?) {
    o?.let {
      val layoutManager = fragment.binding.recyclerView.layoutManager as? LinearLayoutManager
      layoutManager?.scrollToPositionWithOffset(o.plus(2), 0)
    }
  }
}
