/*
 * Pads the save-address fragment's views so the save button and the list stay clear of the visible
 * area's bottom edge, then scrolls the list.
 */
package app.address.ui.observers

import android.graphics.Rect
import androidx.recyclerview.widget.LinearLayoutManager
import com.library.zomato.ordering.R
import com.library.zomato.ordering.order.address.v2.views.SaveAddressFragment
import com.zomato.ui.atomiclib.utils.getBottomOnScreen
import app.resources3.ResourceUtils

class ButtonPaddingRunnable(private val host: SaveAddressLayoutObserver<*>, private val visibleRect: Rect) : Runnable {

  override fun run() {
    with(host.fragment) {
      // Bottom padding is the button's on-screen bottom minus the visible bottom, e.g. 1800 - 1500
      // = 300; an unknown bottom counts as 0.
      binding.buttonLayout.setPadding(0, 0, 0, (binding.buttonSaveAddress.getBottomOnScreen() ?: 0) - visibleRect.bottom)
      binding.recyclerView.setPadding(0, 0, 0, ResourceUtils.getDimensionPixelOffset(R.dimen.size_32))
      val layoutManager = binding.recyclerView.layoutManager as? LinearLayoutManager
      // Scrolls to the view model's index plus two, or to position 2 when the index is null.
      layoutManager?.scrollToPositionWithOffset((SaveAddressFragment.getViewModel(this).index.value?.plus(2) ?: 2), 0)
    }
  }
}
