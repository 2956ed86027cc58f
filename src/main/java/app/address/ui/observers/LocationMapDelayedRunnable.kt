/*
 * Runnable that, when run, makes the map fragment's content visible and holds no other state.
 */
package app.address.ui.observers

import com.library.zomato.ordering.order.address.v2.views.LocationMapFragment

class LocationMapDelayedRunnable(
    private val fragment: LocationMapFragment
) : Runnable {

    override fun run() {
        fragment.setContentVisible(true)
    }
}
