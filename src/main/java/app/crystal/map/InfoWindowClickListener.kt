/*
 * Handles taps on a marker's info window. When the owner has info-window data that carries a click
 * action, it records a click through the shared tracker, unless the data disables click tracking,
 * and then hands the action to the owner's zoom listener. With no data or no action, nothing
 * happens.
 */
package app.crystal.map

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import app.ui.tracking.events.trackClick
import app.ui.json.holder.JsonHolder

class InfoWindowClickListener(
    private val owner: CrystalMapFragment
) : GoogleMap.OnInfoWindowClickListener {
    override fun onInfoWindowClick(marker: Marker) {
        val data = owner.infoWindowData
        if (data != null) {
            val clickAction = data.clickAction
            if (clickAction != null) {
                val trackingData: BaseTrackingData? = owner.infoWindowData
                if (trackingData != null && !trackingData.disableClickTracking()) {
                    val tracker = JsonHolder.helper?.getTracker()
                    if (tracker != null) {
                        tracker.trackClick(
                            trackingData
                        )
                    }
                }
                // The action is passed on whether or not a click was tracked.
                owner.zoomListener?.onRiderInfoWindowClicked(clickAction)
            }
        }
    }
}
