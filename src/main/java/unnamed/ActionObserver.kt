package unnamed

import androidx.lifecycle.Observer
import com.library.zomato.ordering.order.address.v2.views.ConfirmLocationFragment

/**
 * One-shot events of ConfirmLocationFragment: kind 0 (go to the current location) asks the host
 * for the device location, kind 1 (the host's map is ready) re-measures the bottom sheet.
 */
class ActionObserver(private val kind: Int, private val fragment: ConfirmLocationFragment) :
    Observer<Void?> {
    override fun onChanged(value: Void?) {
        if (kind == 0) {
            fragment.hostRef?.get()?.locationActions?.requestCurrentLocation()
        } else {
            fragment.refreshBottomSheetPeek()
        }
    }
}
