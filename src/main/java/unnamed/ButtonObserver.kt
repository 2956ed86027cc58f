package unnamed

import androidx.lifecycle.Observer
import com.library.zomato.ordering.order.address.v2.views.ConfirmLocationFragment
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * Buttons of ConfirmLocationFragment: kinds 0 and 1 are the sheet's primary and secondary buttons
 * (they change the sheet's height, so the peek is re-measured), kind 2 the host's button, handed
 * to the view model as the primary button.
 */
class ButtonObserver(private val kind: Int, private val fragment: ConfirmLocationFragment) :
    Observer<ButtonData?> {
    override fun onChanged(value: ButtonData?) {
        if (!fragment.isAdded) return
        if (kind == 2) {
            ConfirmLocationFragment.requireViewModel(fragment).setPrimaryButton(value)
        } else {
            fragment.refreshBottomSheetPeek()
        }
    }
}
