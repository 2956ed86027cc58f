/*
 * Hides the confirm-location sheet through the fragment's required view model, whichever view was
 * clicked.
 */
package app.address.ui.observers

import android.view.View
import com.library.zomato.ordering.order.address.v2.views.ConfirmLocationFragment
import userlogin.events.ClickListener

class ConfirmClickListener(private val fragment: ConfirmLocationFragment) : ClickListener {
  override fun onClick(view: View) {
    ConfirmLocationFragment.requireViewModel(fragment).hideSheet()
  }
}
