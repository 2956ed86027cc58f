/*
 * On each camera stop, and only while the owner has info-window data and the rider marker has a
 * position, this places the overlay marker's info window beside the rider and shows it. The info
 * view's size is measured in widths and heights of the rider overlay view, with the width widened
 * by a fifth, which gives the anchor offsets. The marker's screen point then picks the sides: left
 * of the marker unless it sits in the screen's left fifth, and above it unless it sits near the
 * top padding. The chosen anchors are stored on the owner so that a later stop can compare against
 * them.
 */
package app.crystal.map

import android.view.View
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.zomato.ui.android.utils.ViewUtils

class CameraIdleListener(
    private val owner: CrystalMapFragment,
    private val map: GoogleMap
) : GoogleMap.OnCameraIdleListener {
    override fun onCameraIdle() {
        if (owner.infoWindowData != null) {
            val position: LatLng? = owner.riderMarker?.position
            val riderOverlay: View? = owner.activeInfoView

            val infoViewWidth = riderOverlay?.width?.toFloat()
            val infoViewHeight = riderOverlay?.height?.toFloat()

            // Example: an overlay view 100 wide gives a default width of 120, so a 120-wide info
            // view yields anchorOffsetX 120 / 120 / 2 = 0.5, which is half the info window's width
            // in marker units.
            val defaultWidth: Float? = owner.riderOverlayView?.let {
                it.width + (owner.riderOverlayView?.width?.times(0.2f) ?: 0f)
            }
            // With no overlay view, both divisors fall back to 1, so the offsets are the raw pixel
            // sizes.
            val defaultHeight: Float = owner.riderOverlayView?.height?.toFloat() ?: 1f

            val anchorOffsetX = infoViewWidth?.div(defaultWidth ?: 1f)?.div(2f) ?: 0f

            val anchorOffsetY = infoViewHeight?.div(defaultHeight) ?: 0f

            if (position != null) {
                val xPosition: Int? = map.projection.toScreenLocation(position)?.x
                val yPosition: Int? = map.projection.toScreenLocation(position)?.y

                val x: Float = ViewUtils.getScreenWidth() * .2f

                // Place the info window beside the marker, switching sides depending on the marker's screen position
                val screenAnchorOffsetX = if (xPosition != null && !(xPosition < x)) {
                    anchorOffsetX.times(-1)
                } else {
                    1f + anchorOffsetX
                }

                val paddingTop = owner.paddingTop
                // The threshold is 1.3 × paddingTop. With padding 100 it is 130, so a marker at y
                // 90 gets 1 + anchorOffsetY and the window drops below it; lower markers get 0,
                // which puts the window above.
                val screenAnchorOffsetY = if (yPosition != null && !(yPosition < 0.3f * paddingTop + paddingTop)) {
                    0F
                } else 1f + anchorOffsetY

                // When the anchors are unchanged and the window is already showing, the callback
                // returns early and skips re-anchoring.
                if (screenAnchorOffsetX == owner.anchorOffsetX &&
                    screenAnchorOffsetY == owner.anchorOffsetY
                ) {
                    if (owner.riderOverlayMarker != null && owner.riderOverlayMarker!!.isInfoWindowShown) {
                        return
                    }
                }
                // These are stored before the window is shown, so the next camera stop compares
                // against these values.
                owner.anchorOffsetX = screenAnchorOffsetX
                owner.anchorOffsetY = screenAnchorOffsetY

                owner.riderOverlayMarker?.setInfoWindowAnchor(
                    screenAnchorOffsetX,
                    screenAnchorOffsetY
                )
                owner.showOverlayInfoWindow()
            }
        }
    }
}
