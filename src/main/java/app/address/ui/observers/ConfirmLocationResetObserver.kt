/*
 * Refreshes the confirm-location fragment's bottom sheet peek on every emission and never reads
 * the emitted value.
 */
package app.address.ui.observers

import androidx.lifecycle.Observer
import com.library.zomato.ordering.order.address.v2.views.ConfirmLocationFragment

class ConfirmLocationResetObserver<T>(
    private val fragment: ConfirmLocationFragment
) : Observer<T> {
    override fun onChanged(value: T) {
        fragment.refreshBottomSheetPeek()
    }
}
