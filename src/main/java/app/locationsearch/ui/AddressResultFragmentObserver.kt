/*
 * Observer that passes an address result to the fragment's presenter, which is held through a
 * reference whose get() may return null.
 */
package app.locationsearch.ui

import androidx.lifecycle.Observer
import com.library.zomato.ordering.location.search.ui.LocationSearchFragment
import com.library.zomato.ordering.order.address.v2.AddressResultModel

class AddressResultFragmentObserver<T>(
    val fragment: LocationSearchFragment
) : Observer<T> {
    override fun onChanged(t: T) {
        val addressResultModel = t as AddressResultModel?
        if (!fragment.isAdded || addressResultModel == null) {
            // Skips detached fragments and null values, so the presenter never receives a null
            // model.
            return
        }

        val presenter = fragment.presenter?.get()
        presenter?.onAddressResult(addressResultModel)
    }
}
