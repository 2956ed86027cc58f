/*
 * Refreshes the map markers from the fragment's poiMarkers list under a 300 ms fade on the POI
 * title container.
 */
package app.address.ui.observers

import androidx.transition.Fade
import androidx.transition.TransitionManager
import com.library.zomato.ordering.order.address.v2.views.LocationMapFragment

class LocationMapPoiHideRunnable(
    private val fragment: LocationMapFragment
) : Runnable {

    override fun run() {
        // beginDelayedTransition has to come before the marker update, so that the layout change
        // which requestLayout then triggers is animated.
        LocationMapFragment.getBinding(fragment).poiTitleContainer.let {
            val transition = Fade(Fade.IN)
            transition.duration = 300.toLong()
            TransitionManager.beginDelayedTransition(it, transition)
        }

        LocationMapFragment.updatePoiMarkers(fragment, fragment.poiMarkers)
        LocationMapFragment.getBinding(fragment).poiTitleContainer.requestLayout()
    }
}
