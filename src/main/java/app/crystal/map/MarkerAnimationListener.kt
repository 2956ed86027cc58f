/*
 * Moves the rider marker along the owner's route on each frame of a ValueAnimator and turns it to
 * face the current segment. Each frame first checks that the owner still has an activity. The
 * animation retires on its last frame, or when pingCount shows a newer ping is waiting. Otherwise,
 * the animated fraction is located among owner.segmentProgress, whose neighbouring entries bound
 * each segment of owner.routePoints, and the position and heading are interpolated inside that
 * segment. RouteCalculator's shared flags and stored angle carry state across frames and across
 * listener instances.
 */
package app.crystal.map

import android.animation.ValueAnimator
import com.zomato.commons.ZLatLng
import app.ui.utils.AppUiHelpers
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

class MarkerAnimationListener(
    private val owner: CrystalMapFragment,
    private val tabID: String?,
    private val finalLatLng: ZLatLng,
    private val duration: Int,
    private val animateCamera: Boolean
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // With no activity, the rider's last coordinates are logged as a view_destroyed ping and
        // the animation is cancelled before any marker is touched.
        if (owner.activity == null) {
            owner.logPingEvent(
                tabID, owner.riderData?.latitude,
                owner.riderData?.longitude, "view_destroyed"
            )
            animation.cancel()
            return
        }
        val rawFraction = animation.animatedFraction
        // On the last frame this ping counts as done: pingCount drops by one and
        // RouteCalculator.enabled is cleared, but the marker does not move.
        if ((rawFraction == 1.0f)) {
            owner.pingCount--
            if (RouteCalculator.enabled) {
                RouteCalculator.enabled = false
            }
            return
        }

        // A count above one means a newer animation is pending, so this one gives up its count and
        // cancels itself.
        if (owner.pingCount > 1) {
            owner.pingCount--
            if (RouteCalculator.enabled) {
                RouteCalculator.enabled = false
            }
            animation.cancel() // Stop old animations
            return
        }

        // This is set before the segment search, so it is recorded even when no segment contains
        // the fraction.
        owner.lastPingLatLng = finalLatLng
        // Compute the current fraction and position in the route
        for (i in 0 until owner.segmentProgress.size - 1) {
            // segmentProgress holds cumulative fractions, one per route point. A fraction on a
            // shared boundary matches the earlier segment, because the loop returns on the first
            // hit. Fewer than two entries, or a fraction outside every pair, leaves the marker
            // untouched.
            if (rawFraction >= owner.segmentProgress.get(i) && rawFraction <= owner.segmentProgress.get(
                    i + 1
                )
            ) {
                val segmentLength = owner.segmentProgress.get(i + 1) - owner.segmentProgress.get(i)
                // Example: bounds 0.25 and 0.75 with rawFraction 0.5 give segmentLength 0.5 and
                // localFraction 0.5, so the point lands midway between the two route points.
                val localFraction = (rawFraction - owner.segmentProgress.get(i)) / segmentLength

                // Interpolate the position within the segment
                val newLngCurrent =
                    owner.routePoints.get(i + 1).longitude * localFraction +
                            owner.routePoints.get(i).longitude * (1.0 - localFraction)
                val newLatCurrent =
                    owner.routePoints.get(i + 1).latitude * localFraction +
                            owner.routePoints.get(i).latitude * (1.0 - localFraction)

                var latLng = ZLatLng(newLatCurrent, newLngCurrent)
                // Calculate the normalized current bearing considering the previous direction

                val previousNormalizedBearing =
                    (RouteCalculator.totalDistance.toInt() % 360).toDouble()
                val currentNormalizedBearing =
                    RouteCalculator.bearing(owner.routePoints.get(i), owner.routePoints.get(i + 1))
                        .toInt() % 360

                var adjustedCurrentNormalizedBearing = currentNormalizedBearing.toDouble()

                // Headings less than 10 degrees apart are averaged: a previous heading of 100 and
                // a current one of 106 become 103, so small changes move only half as far.
                if (abs((adjustedCurrentNormalizedBearing - previousNormalizedBearing) % 360) < 10) {
                    adjustedCurrentNormalizedBearing =
                        (adjustedCurrentNormalizedBearing + previousNormalizedBearing) / 2 % 360
                }

                // This keeps the turn under 180 degrees. Previous 350 and current 10 become 370
                // (360 - 350 + 10 + 350), and previous 10 and current 350 become -10, so the
                // marker turns 20 degrees instead of 340.
                if (abs((previousNormalizedBearing - adjustedCurrentNormalizedBearing)) > 180 && previousNormalizedBearing > adjustedCurrentNormalizedBearing) {
                    adjustedCurrentNormalizedBearing =
                        (360 -
                                previousNormalizedBearing + adjustedCurrentNormalizedBearing
                                + previousNormalizedBearing)
                } else if (abs((previousNormalizedBearing - adjustedCurrentNormalizedBearing)) > 180 && previousNormalizedBearing < adjustedCurrentNormalizedBearing) {
                    adjustedCurrentNormalizedBearing =
                        -(360 - adjustedCurrentNormalizedBearing)
                }

                val minLengthToMove = min(
                    1000.0,
                    duration * 0.2
                )
                var fraction: Double
                // localFraction × segmentLength × duration is the time spent in the segment, and
                // the rotation completes after minLengthToMove of it. With duration 5000 and
                // segmentLength 0.5, minLengthToMove is 1000, so the fraction caps at 1.0 past
                // localFraction 0.4, and localFraction 0.2 gives 0.5.
                fraction =
                    if (localFraction > minLengthToMove / (duration * segmentLength)) {
                        1.0
                    } else {
                        (localFraction * segmentLength * duration / minLengthToMove)
                    }

                // Interpolate the bearing
                var rotationValue = AppUiHelpers.lerpDouble(
                    1.0,
                    fraction,
                    previousNormalizedBearing,
                    fraction * adjustedCurrentNormalizedBearing
                )

                // RouteCalculator.active is shared across updates. While it is set, the marker
                // update is skipped, and the block clears it again at its end.
                if (!RouteCalculator.active) {
                    RouteCalculator.active = true

                    // Update rider marker angle
                    val currentAngle = (rotationValue + 360).toInt() % 360
                    // currentAngle is the rotation folded into 0..359 (-10 gives 350, and 370
                    // gives 10). Storing it here makes it the previous bearing for the next frame.
                    RouteCalculator.totalDistance = currentAngle.toDouble()

                    // The rotation and the info-window anchor change only when the whole-degree
                    // angle differs from owner.pendingBearing.
                    if ((currentAngle.toFloat() != owner.pendingBearing)) {
                        owner.pendingBearing = currentAngle.toFloat()
                        owner.riderMarker?.setRotation(currentAngle.toFloat())

                        // Info window anchor on the unit circle around the rotated marker
                        val angleRadians =
                            -currentAngle.toFloat() * Math.PI / 180
                        // At 0 degrees the anchor is (0.5, 0), the top centre; at 90 degrees it is
                        // (0, 0.5), the middle of the left edge.
                        val anchorX = 0.5 * (1 + sin(angleRadians))
                        val anchorY = 0.5 * (1 - cos(angleRadians))

                        // The rider marker's info-window anchor follows the rotation only while
                        // the owner has tagData.
                        if ((owner.tagData != null)) {
                            owner.riderMarker?.setInfoWindowAnchor(
                                anchorX.toFloat(),
                                anchorY.toFloat()
                            )
                        }
                    }

                    // Update marker coordinates
                    if ((latLng.latitude != 0.0 || latLng.longitude != 0.0) && (latLng.toLatLng() != owner.initialLatLng)) {
                        // The (0, 0) origin and an unchanged position are skipped. Both the rider
                        // and overlay markers move to the interpolated point, so the overlay's
                        // info window stays with the rider.
                        owner.initialLatLng = latLng.toLatLng()
                        owner.riderMarker?.setPosition(owner.initialLatLng!!)
                        owner.riderOverlayMarker?.setPosition(owner.initialLatLng!!)
                    }

                    val newRoutePoints = ArrayList<ZLatLng>()
                    newRoutePoints.add(latLng)

                    for (k in i + 1..<owner.routePoints.size) {
                        newRoutePoints.add(owner.routePoints.get(k))
                    }
                    // Centres the marker image on its position, so the rotation turns it in place.
                    owner.riderMarker?.setAnchor(0.5f, 0.5f)
                    // When animateCamera is true, the route polyline is redrawn with the marker's
                    // current position inserted into owner.activePath by
                    // RouteCalculator.insertIntoRoute; a missing marker gives (0, 0).
                    if (animateCamera) {
                        val position = owner.riderMarker?.getPosition()
                        val latLong = if (position != null) {
                            ZLatLng(position)
                        } else {
                            ZLatLng(0.0, 0.0)
                        }
                        owner.drawRoutePolyline(
                            RouteCalculator.insertIntoRoute(
                                latLong, owner.activePath, true
                            )
                        )
                    }
                    RouteCalculator.active = false
                }
                // Only the first segment that contains the fraction is handled in each frame.
                return
            }
        }
    }
}
