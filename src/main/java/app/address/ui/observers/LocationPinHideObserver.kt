/*
 * Hides the map pin and its message layout on every emission and ignores the value; while GONE,
 * both views take no space.
 */
package app.address.ui.observers

import android.view.View
import androidx.lifecycle.Observer
import com.library.zomato.ordering.order.address.v2.views.LocationMapFragment

class LocationPinHideObserver<T>(
   private val fragment: LocationMapFragment
) : Observer<T> {

    override fun onChanged(value: T) {
        LocationMapFragment.getBinding(fragment).pinMapPin.visibility = View.GONE
        LocationMapFragment.getBinding(fragment).pinMessageLayout.visibility = View.GONE
    }
}
