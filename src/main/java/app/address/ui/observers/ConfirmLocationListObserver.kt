/*
 * Passes each emitted point-of-interest list, null included, to the host's showPoiList. The cast
 * is unchecked, so element types are not verified here.
 */
package app.address.ui.observers

import androidx.lifecycle.Observer
import com.library.zomato.ordering.location.model.POIData
import com.library.zomato.ordering.order.address.v2.views.ConfirmLocationFragment

class ConfirmLocationListObserver<T>(private val fragment: ConfirmLocationFragment) : Observer<T> {
    override fun onChanged(value: T) {
        @Suppress("UNCHECKED_CAST")
        val list = value as MutableList<POIData>?
        fragment.hostRef?.get()?.locationActions?.showPoiList(list)
    }
}
