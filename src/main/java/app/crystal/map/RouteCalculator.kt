/*
 * Snaps a location onto a polyline route and splits the route at that spot.
 * PolyUtil.distanceToLine picks the closest segment and projectOnSegment places the point on it.
 * nearestPoint returns only the snapped point, while insertIntoRoute returns the part of the route
 * before or after it, with the snapped point included. bearing gives a compass-style heading
 * between two points. The settings fields are mutable and, because this is an object, shared by
 * every caller; none of the methods shown here read them.
 */
package app.crystal.map

import com.google.maps.android.PolyUtil
import com.zomato.commons.ZLatLng

object RouteCalculator {
    @JvmField var pointCount: Int = 0
    @JvmField var smoothFactor: Double = 0.5
    @JvmField var minDistanceMs: Int = 1000
    @JvmField var enabled: Boolean = true
    @JvmField var smoothing: Boolean = true
    @JvmField var lastUpdateTime: Long = System.currentTimeMillis()
    @JvmField var active: Boolean = false
    @JvmField var lastUpdateCount: Long = 0L
    @JvmField var intervalMs: Int = 30000
    @JvmField var totalDistance: Double = 0.0
    @JvmField var timeoutMs: Int = 60000
    @JvmField var stepMs: Int = 1000

    /**
     * Treats each consecutive pair of points as a segment and keeps the projection onto the
     * segment at the smallest distance; -1.0 means no segment has been measured yet. A null list
     * returns test itself, and so does a list with fewer than two points, because the loop never
     * runs. On a tie the earlier segment wins, since only a strictly smaller distance replaces the
     * best.
     */
    fun nearestPoint(test: ZLatLng, arrayList: MutableList<ZLatLng>?): ZLatLng {
        if (arrayList == null) {
            return test
        }
        var firstPoint: ZLatLng = test
        var minDistance: Double = -1.0
        var sub: Int = arrayList.size - 1
        var distance: Double
        var i = 0
        while (i < sub) {
            var startPoint: ZLatLng = arrayList.get(i)
            // Incrementing here both advances the loop and makes endPoint the next point, so the
            // continue below cannot skip the step.
            i++
            var endPoint: ZLatLng = arrayList.get(i)
            // Distance from the point to the current segment
            distance = PolyUtil.distanceToLine(test.toLatLng(), startPoint.toLatLng(), endPoint.toLatLng())
            if (minDistance != -1.0) {
                if (!(distance < minDistance)) {
                    continue
                }
            }
            var projected: ZLatLng = projectOnSegment(test, startPoint, endPoint)
            minDistance = distance
            firstPoint = projected
        }
        return firstPoint
    }

    /**
     * Projects the point onto segment a-b, treating latitude and longitude as flat coordinates,
     * and clamps to the nearer end when the projection falls outside the segment. Example:
     * a=(0,0), b=(0,2), point=(1,1) gives Rx=0, A=rad(1)·rad(2)/rad(2)² = 0.5, so the result is
     * (0,1).
     */
    fun projectOnSegment(point: ZLatLng, a: ZLatLng, b: ZLatLng): ZLatLng {
        // Returning a when it equals b keeps a zero-length segment away from the division below.
        if (a == b) {
            return a
        }
        val pointLat: Double = Math.toRadians(point.latitude)
        val pointLng: Double = Math.toRadians(point.longitude)
        val aLat: Double = Math.toRadians(a.latitude)
        val aLng: Double = Math.toRadians(a.longitude)
        val bLat: Double = Math.toRadians(b.latitude)
        val bLng: Double = Math.toRadians(b.longitude)
        val Rx: Double = bLat - aLat
        val Ry: Double = bLng - aLng

        // Fraction along the segment where the point projects
        val x: Double = (pointLat - aLat) * Rx + (pointLng - aLng) * Ry
        // A is the fraction along the segment. It is a ratio, so the radian scale cancels and A
        // can be applied directly to the degree values below.
        val A: Double = x / ((Rx * Rx) + (Ry * Ry))

        if (A <= 0.0) {
            return a
        }
        if (A >= 1.0) {
            return b
        }
        val latA: Double = a.latitude
        val latB: Double = b.latitude
        val projectedLat: Double = latA + (latB - latA) * A
        val lngA: Double = a.longitude
        val lngB: Double = b.longitude
        val projectedLng: Double = lngA + (lngB - lngA) * A
        return ZLatLng(projectedLat, projectedLng)
    }

    /**
     * Finds the closest segment the same way nearestPoint does and remembers that segment's start
     * index. With forward false, the result is route points 0 through that index followed by the
     * snapped point. With forward true, it is the snapped point followed by every point after that
     * index. Example: route P0..P3 with nearest segment P1-P2 (index 1) gives [P0, P1, S] backward
     * and [S, P2, P3] forward. A null route yields only the input point, and with fewer than two
     * points the unsnapped input is used.
     */
    fun insertIntoRoute(test: ZLatLng, arrayList: MutableList<ZLatLng>?, forward: Boolean): MutableList<ZLatLng> {
        var point: ZLatLng = test
        val result: ArrayList<ZLatLng> = ArrayList<ZLatLng>()
        if (arrayList == null) {
            result.add(point)
            return result
        }
        var minDistance: Double = -1.0
        var index: Int = 0
        var sub: Int = arrayList.size - 1
        var i = 0
        while (i < sub) {
            val startPoint: ZLatLng = arrayList.get(i)
            var endPoint: ZLatLng = arrayList.get(i + 1)
            val distance: Double = PolyUtil.distanceToLine(test.toLatLng(), startPoint.toLatLng(), endPoint.toLatLng())
            if (minDistance == -1.0 || distance < minDistance) {
                val projected: ZLatLng = projectOnSegment(test, startPoint, endPoint)
                minDistance = distance
                point = projected
                index = i
            }
            i = i + 1
        }
        if (!forward) {
            if (arrayList.isEmpty()) {
            } else {
                if (index >= 0) {
                    var j = 0
                    while (true) {
                        var edited: ZLatLng = arrayList.get(j)
                        result.add(edited)
                        if (j == index) break
                        j = j + 1
                    }
                }
            }
            result.add(point)
        } else if (forward) {
            result.add(point)
            if (arrayList.isEmpty()) {
            } else {
                val insertIndex: Int = index + 1
                var j = insertIndex
                var sub: Int = arrayList.size
                while (j < sub) {
                    var edited: ZLatLng = arrayList.get(j)
                    result.add(edited)
                    j = j + 1
                }
            }
        }
        return result
    }

    /**
     * Computes a heading in degrees from the absolute latitude and longitude differences and picks
     * the quadrant from which coordinate grew. North-east gives 0–90, south-east 90–180,
     * south-west 180–270 and north-west 270–360. Example: (0,0) to (1,1) takes the first branch,
     * atan(1/1) = 45. From (0,0) to (1,-1) the fourth branch gives 90 − 45 + 270 = 315. Identical
     * points land in the third branch and give 180.
     */
    fun bearing(begin: ZLatLng, end: ZLatLng): Float {
        var lat1: Double = begin.latitude
        var lng1: Double = begin.longitude
        var lat2: Double = end.latitude
        var lng2: Double = end.longitude
        var dLat: Double = kotlin.math.abs(lat1 - lat2)
        var dLng: Double = kotlin.math.abs(lng1 - lng2)
        if (begin.latitude < end.latitude && begin.longitude < end.longitude) {
            return Math.toDegrees(Math.atan(dLng / dLat)).toFloat()
        } else {
            if (begin.latitude >= end.latitude && begin.longitude < end.longitude) {
                return (90.0 - Math.toDegrees(Math.atan(dLng / dLat)) + 90).toFloat()
            } else {
                if (begin.latitude >= end.latitude && begin.longitude >= end.longitude) {
                    return (180.0 + Math.toDegrees(Math.atan2(dLng, dLat))).toFloat()
                } else {
                    if (begin.latitude < end.latitude && begin.longitude >= end.longitude) {
                        return (90.0 - Math.toDegrees(Math.atan(dLng / dLat)) + 270).toFloat()
                    } else {
                        return -1.0f
                    }
                }
            }
        }
    }

    /**
     * Performs the same conversion as Math.toRadians, which the other methods here call instead.
     */
    fun toRadians(degrees: Double): Double {
        return Math.PI * degrees / 180.0
    }
}
