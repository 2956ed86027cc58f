/*
 * Forwards each address result from an observed stream to the host's location actions and skips
 * null values. A non-null value that is not an AddressResultModel makes the cast throw.
 */
package app.address.ui.observers

import androidx.lifecycle.Observer
import com.library.zomato.ordering.order.address.v2.AddressResultModel
import com.library.zomato.ordering.order.address.v2.views.ConfirmLocationFragment

class ConfirmLocationAddressObserver<T>(
    private val fragment: ConfirmLocationFragment
) : Observer<T> {
    override fun onChanged(value: T) {
        val addrModel: AddressResultModel? = value as AddressResultModel?
        addrModel?.let { model ->
            fragment.hostRef?.get()?.locationActions?.onAddressSelected(model)
        }
    }
}
