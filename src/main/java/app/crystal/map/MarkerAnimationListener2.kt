/*
 * Reacts to the end of a rider-marker animation on the map fragment. It logs a ping with the
 * marker's final position, then redraws the route and moves the camera from the active path unless
 * the animation ran in reverse. After that, only while the fragment is attached to an activity, it
 * redraws the accuracy circle and either shows the rider info window or hides it. All state lives
 * on the fragment; the listener only reads it and calls back into it.
 */
package app.crystal.map

import android.animation.Animator
import com.google.android.gms.maps.model.Marker
import com.library.zomato.ordering.crystalrevolution.data.MarkerData
import com.zomato.commons.ZLatLng

class MarkerAnimationListener2(val fragment: CrystalMapFragment, val title: String, val reversed: Boolean) : Animator.AnimatorListener {
    public override fun onAnimationEnd(animator: Animator) {
        val latitude2: Double? = fragment.riderMarker?.position?.latitude
        val longitude2: Double? = fragment.riderMarker?.position?.longitude
        fragment.logPingEvent(title, latitude2, longitude2, null)
        // A null or empty path, or a reversed run, skips both the polyline and the camera update.
        val path: List<ZLatLng>? = fragment.activePath?.takeIf { it.isNotEmpty() && !reversed }
        if (path != null) {
            fragment.drawRoutePolyline(path)
            fragment.updateCamera()
        }
        // A fragment's activity is null once it is detached, so this keeps the drawing calls off a
        // detached screen.
        if (fragment.activity != null) {
            val values: MarkerData? = fragment.customerData
            if (values != null) {
                fragment.drawAccuracyCircle(values)
            }
            if (fragment.tagData != null) {
                fragment.showRiderInfoWindow()
            } else {
                // Hide the info window unless the marker exists and its info window is already hidden
                val zLMarker: Marker? = fragment.riderMarker
                if (zLMarker == null || zLMarker.isInfoWindowShown) {
                    val zLMarker2: Marker? = fragment.riderMarker
                    if (zLMarker2 != null) {
                        zLMarker2.hideInfoWindow()
                    }
                }
            }
        }
    }

    public override fun onAnimationCancel(animator: Animator) {

    }

    public override fun onAnimationRepeat(animator: Animator) {

    }

    public override fun onAnimationStart(animator: Animator) {

    }
}
