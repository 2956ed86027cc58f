/*
 * Maps each loading flag to the fragment's progress overlay: true shows it, while false, null or
 * any non-Boolean value hides it.
 */
package app.edition.listener

import androidx.lifecycle.Observer
import app.edition.overlay.EditionOverlayUtils
import com.zomato.library.edition.paybill.EditionPayBillFragment

class ProgressObserver(val fragment: EditionPayBillFragment) : Observer<Any?> {

    override fun onChanged(it: Any?) {
        // The safe cast yields null for values of other types instead of throwing, so those values
        // hide the overlay.
        val isLoading = it as? Boolean?
        fragment.apply {
            if (isLoading == true) {
                showOverlay(EditionOverlayUtils.getProgressOverlay(true))
            } else {
                showOverlay(EditionOverlayUtils.getProgressOverlay(false))
            }
        }
    }
}
