/*
 * Observer that relays button data, null included, to the host's view model. The update is
 * silently dropped when the host reference or its view model is absent.
 */
package app.locationsearch.ui

import androidx.lifecycle.Observer
import com.library.zomato.ordering.location.search.ui.LocationSearchFragment
import com.zomato.ui.atomiclib.data.button.ButtonData

class ButtonDataObserver<T>(
    val fragment: LocationSearchFragment
) : Observer<T> {
    override fun onChanged(t: T) {
        val buttonData = t as ButtonData?

        val host = fragment.searchHost?.get()
        host?.getSearchViewModel2()?.onButtonDataUpdated(buttonData)
    }
}
