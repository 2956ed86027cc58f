package unnamed

import androidx.lifecycle.Observer
import app.location.model.LocationMapFooter
import com.library.zomato.ordering.order.address.v2.views.ConfirmLocationFragment

/**
 * Map footers of ConfirmLocationFragment: kind 0 is the footer the screen's answer carries (shown by
 * the host), kind 1 the footer option the user picked in the host (handed to the view model).
 */
class SelectedOptionObserver(private val kind: Int, private val fragment: ConfirmLocationFragment) :
    Observer<LocationMapFooter?> {
    override fun onChanged(value: LocationMapFooter?) {
        if (kind == 0) {
            value?.let { fragment.hostRef?.get()?.showLocationState(it) }
        } else {
            ConfirmLocationFragment.requireViewModel(fragment).handleSelection(value)
        }
    }
}
