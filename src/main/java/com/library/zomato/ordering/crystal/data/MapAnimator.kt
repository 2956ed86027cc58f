package com.library.zomato.ordering.crystal.data

import android.animation.ValueAnimator
import android.graphics.Color
import android.view.animation.DecelerateInterpolator
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions

/**
 * Draws a route by growing it from its first point to its last. One shared instance: a new route
 * replaces the one being drawn, and removeAll clears both the animation and its line.
 */
class MapAnimator private constructor() {

    private var polyline: Polyline? = null
    private var animator: ValueAnimator? = null

    fun isIdle(): Boolean = animator?.isRunning != true

    fun animateRoute(map: GoogleMap, points: List<LatLng>) {
        removeAll()
        if (points.isEmpty()) return
        val line = map.addPolyline(PolylineOptions().add(points[0]).color(Color.BLACK).width(8f))
        polyline = line
        animator = ValueAnimator.ofInt(1, points.size).apply {
            duration = DURATION_MS
            interpolator = DecelerateInterpolator()
            addUpdateListener { animation ->
                val count = animation.animatedValue as Int
                line.points = points.subList(0, count)
            }
            start()
        }
    }

    fun removeAll() {
        animator?.cancel()
        animator = null
        polyline?.remove()
        polyline = null
    }

    companion object {
        private const val DURATION_MS = 1500L
        private val shared by lazy { MapAnimator() }

        @JvmStatic
        fun getInstance(): MapAnimator = shared
    }
}
