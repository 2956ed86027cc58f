/*
 * Makes the POI title container visible and refreshes the markers from activeMarkers, fading the
 * change in over 400 ms.
 */
package app.address.ui.observers

import android.view.View
import androidx.transition.Fade
import androidx.transition.TransitionManager
import com.library.zomato.ordering.order.address.v2.views.LocationMapFragment

class LocationMapPoiShowRunnable(
    private val fragment: LocationMapFragment
) : Runnable {

    override fun run() {
        // The transition is set up before the visibility and marker changes; in the reverse order
        // those changes would apply at once without the fade.
        LocationMapFragment.getBinding(fragment).poiTitleContainer.let {
            val transition = Fade(Fade.IN)
            transition.duration = 400.toLong()
            TransitionManager.beginDelayedTransition(it, transition)
        }

        LocationMapFragment.getBinding(fragment).poiTitleContainer.visibility = View.VISIBLE

        // Uses activeMarkers, where LocationMapPoiHideRunnable uses poiMarkers.
        LocationMapFragment.updatePoiMarkers(fragment, fragment.activeMarkers)
        LocationMapFragment.getBinding(fragment).poiTitleContainer.requestLayout()
    }
}
