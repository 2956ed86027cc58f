/*
 * When a camera animation finishes, starts the owner's rider path animation for the given marker
 * data; a cancelled animation starts nothing.
 */
package app.crystal.map

import com.google.android.gms.maps.GoogleMap
import com.library.zomato.ordering.crystalrevolution.data.MarkerData

class MarkerAnimationCallback(
    private val owner: CrystalMapFragment,
    private val markerData: MarkerData
) : GoogleMap.CancelableCallback {
    override fun onFinish() {
        owner.animateRiderPath(markerData)
    }

    override fun onCancel() {
    }
}
