package app.address.ui.observers

import com.library.zomato.ordering.order.address.v2.views.LocationMapFragment

class LocationMapPoiHideRunnable(
    private val fragment: LocationMapFragment
) : Runnable {

    /**
     * Unlike the show runnable, this leaves the container's visibility unchanged.
     */
    override fun run() {
        LocationMapFragment.getBinding(fragment).poiTitleContainer.let {
            val transition = q8.c0.d(1)
            transition.duration = 300.toLong()
            q8.c0.q.a(it, transition)
        }

        LocationMapFragment.updatePoiMarkers(fragment, fragment.poiMarkers)
        LocationMapFragment.getBinding(fragment).poiTitleContainer.requestLayout()
    }
}
