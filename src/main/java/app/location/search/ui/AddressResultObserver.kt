package app.location.search.ui

import androidx.lifecycle.Observer
import com.library.zomato.ordering.location.search.ResultType
import com.library.zomato.ordering.order.address.v2.AddressResultModel
import com.library.zomato.ordering.location.search.ui.LocationSearchFragment

/**
 * A saved address picked in the search list: handed to the host's search callbacks as the
 * selected address. Null values, and values arriving after the fragment is detached, are dropped.
 */
class AddressResultObserver(val fragment: LocationSearchFragment) : Observer<Pair<AddressResultModel, ResultType>?> {
    override fun onChanged(t: Pair<AddressResultModel, ResultType>?) {
        val pair = t ?: return
        if (!fragment.isAdded) return
        fragment.searchHost?.get()?.getSearchViewModel2()?.onAddressSelected(pair.first)
    }
}
