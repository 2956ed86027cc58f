/*
 * Observer that routes a pair of a location and a ResultType to the host's view model, choosing
 * the call by the type.
 */
package app.locationsearch.ui

import androidx.lifecycle.Observer
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.location.search.ResultType
import com.library.zomato.ordering.location.search.ui.LocationSearchFragment

class LocationResultObserver<T>(
    val fragment: LocationSearchFragment
) : Observer<T> {
    override fun onChanged(t: T) {
        // A null pair stops here. Both members are then cast, so a second member that is not a
        // ResultType throws at the when.
        val pair: Pair<*, *> = t as Pair<*, *>? ?: return
        // Detached fragments get no routing even when the pair is valid.
        if (!fragment.isAdded) return

        when (pair.second as ResultType) {
            // INTERNAL results are passed to the view model as an update of the location.
            ResultType.INTERNAL -> {
                fragment.searchHost?.get()?.getSearchViewModel2()?.onZomatoLocationUpdated(pair.first as ZomatoLocation?)
            }
            // EXTERNAL results are treated as a selection. Any other ResultType falls into the
            // empty branch and is ignored.
            ResultType.EXTERNAL -> {
                fragment.searchHost?.get()?.getSearchViewModel2()?.onLocationSelected(pair.first as ZomatoLocation?)
            }
            else -> {
            }
        }
    }
}
