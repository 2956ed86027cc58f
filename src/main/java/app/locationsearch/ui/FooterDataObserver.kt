/*
 * Observer that forwards footer data, possibly null, to the host's view model. Nothing happens
 * when the host reference or its view model is absent.
 */
package app.locationsearch.ui

import androidx.lifecycle.Observer
import com.library.zomato.ordering.location.search.ui.LocationSearchFragment
import com.library.zomato.ordering.order.address.v2.models.FooterData

class FooterDataObserver<T>(
    val fragment: LocationSearchFragment
) : Observer<T> {
    override fun onChanged(t: T) {
        val footerData = t as FooterData?

        val host = fragment.searchHost?.get()
        host?.getSearchViewModel2()?.onFooterDataUpdated(footerData)
    }
}
