package app.locationsearch.ui

import com.library.zomato.ordering.location.search.ui.LocationSearchFragment
import com.zomato.ui.atomiclib.data.button.ButtonData

class ButtonDataObserver<T>(
    val fragment: LocationSearchFragment
) : q8.r.t<T> {
    /**
     * Null is forwarded unchanged, and nothing happens if the host reference is gone.
     */
    override fun Jm(t: T) {
        val buttonData = t as ButtonData?

        val host = fragment.searchHost?.get()
        host?.getSearchViewModel2()?.onButtonDataUpdated(buttonData)
    }
}
