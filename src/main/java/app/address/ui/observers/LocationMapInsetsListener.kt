/*
 * Moves the left icon container and the map toolbar below the top system area by padding their
 * tops with the window's top system inset.
 */
package app.address.ui.observers

import android.view.View
import android.view.WindowInsets
import com.library.zomato.ordering.order.address.v2.views.LocationMapFragment

class LocationMapInsetsListener(
    private val fragment: LocationMapFragment
) : View.OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(view: View, insets: WindowInsets): WindowInsets {
        // A zero top inset leaves the existing padding alone, while a nonzero one also zeroes
        // left, right and bottom padding. The insets are returned unconsumed.
        if (insets.systemWindowInsetTop != 0) {
            val top = insets.systemWindowInsetTop
            LocationMapFragment.getBinding(fragment).leftIconContainer.setPadding(0, top, 0, 0)
            LocationMapFragment.getBinding(fragment).mapToolbar.setPadding(0, top, 0, 0)
        }
        return insets
    }
}
