package app.crystal.map

import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.animation.LinearInterpolator
import app.map.drag.MapDragFragment
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.Dash
import com.google.android.gms.maps.model.Gap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.maps.android.PolyUtil
import com.google.maps.android.SphericalUtil
import com.library.zomato.ordering.crystal.data.MapAnimator
import com.library.zomato.ordering.crystal.v4.view.CrystalMapView
import com.library.zomato.ordering.crystalrevolution.data.MapPathData
import com.library.zomato.ordering.crystalrevolution.data.MarkerData
import com.library.zomato.ordering.crystalrevolution.data.MarkerInfoWindowData
import com.library.zomato.ordering.crystalrevolution.data.PathType
import com.zomato.commons.ZLatLng
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.utils.getColorFromAlphaData

/**
 * The order-tracking map: customer, restaurant and rider markers, the route or aerial path, the
 * customer's accuracy circle and the camera that fits them. Everything that touches the map waits
 * for [isMapReady]; the rider marker moves along its pinged path through [MarkerAnimationListener].
 */
class CrystalMapFragment : MapDragFragment(), OnMapReadyCallback {

    lateinit var googleMap: GoogleMap
    private var mapReady = false

    var mapListener: CrystalMapView.MapLoadedCallback? = null
    var animationListener: CrystalMapView.MapAnimationListener? = null
    var zoomListener: CrystalMapView.RiderInfoWindowClickListener? = null

    var customerData: MarkerData? = null
    var restaurantData: MarkerData? = null
    var riderData: MarkerData? = null
    var pathData: MapPathData? = null
    var tagData: TagData? = null
    var infoWindowData: MarkerInfoWindowData? = null

    var customerMarker: Marker? = null
    var restaurantMarker: Marker? = null
    var riderMarker: Marker? = null
    var riderOverlayMarker: Marker? = null
    var currentLocationMarker: Marker? = null
    var riderOverlayView: View? = null
    var activeInfoView: View? = null

    private var routePolyline: Polyline? = null
    private var aerialPolyline: Polyline? = null
    private var accuracyCircle: Circle? = null

    var paddingLeft = 0
    var paddingTop = 0
    var paddingRight = 0
    var paddingBottom = 0

    var anchorOffsetX = 0f
    var anchorOffsetY = 0f

    // Rider animation state, read and written by MarkerAnimationListener frame by frame.
    var pingCount = 0
    var lastPingLatLng: ZLatLng? = null
    var segmentProgress: ArrayList<Float> = ArrayList()
    var routePoints: ArrayList<ZLatLng> = ArrayList()
    var pendingBearing = 0f
    var initialLatLng: LatLng? = null
    var activePath: MutableList<ZLatLng>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getMapAsync(this)
    }

    override fun onMapReady(map: GoogleMap) {
        googleMap = map
        mapReady = true
        map.uiSettings.isMapToolbarEnabled = false
        map.uiSettings.isCompassEnabled = false
        map.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
        map.setInfoWindowAdapter(RiderInfoWindowAdapter())
        map.setOnMarkerClickListener(MarkerClickListener(this))
        map.setOnInfoWindowClickListener(InfoWindowClickListener(this))
        map.setOnCameraIdleListener(CameraIdleListener(this, map))
        map.setOnMapLoadedCallback(MapLoadedListener(this))
    }

    fun isMapReady(): Boolean = mapReady

    /**
     * The fragment library shows a newly added fragment's root from alpha 0 and gives the alpha
     * back through getView(), which here is the map inside its drag layout: the layout takes it too.
     */
    override fun onStart() {
        super.onStart()
        touchLayout?.alpha = view?.alpha ?: 1f
    }

    fun setMapAnimationListener(listener: CrystalMapView.MapAnimationListener?) {
        animationListener = listener
    }

    fun setMapLoadedCallBackListener(listener: CrystalMapView.MapLoadedCallback?) {
        mapListener = listener
    }

    fun setRiderInfoWindowClickListener(listener: CrystalMapView.RiderInfoWindowClickListener?) {
        zoomListener = listener
    }

    fun updateMapPadding(left: Int, top: Int, right: Int, bottom: Int) {
        paddingLeft = left
        paddingTop = top
        paddingRight = right
        paddingBottom = bottom
        if (mapReady) {
            googleMap.setPadding(left, top, right, bottom)
        }
    }

    fun enableMapGestures() {
        if (mapReady) {
            googleMap.uiSettings.setAllGesturesEnabled(true)
        }
    }

    // Markers

    fun updateCustomer(data: MarkerData, bitmap: Bitmap?) = setCustomerMarker(data, bitmap)

    fun updateRestaurant(data: MarkerData, bitmap: Bitmap?) = setRestaurantMarker(data, bitmap)

    fun updateRider(data: MarkerData, bitmap: Bitmap?) = setRiderMarker(data, bitmap)

    fun setCustomerMarker(data: MarkerData, bitmap: Bitmap?) {
        customerData = data
        customerMarker = placeMarker(customerMarker, data, bitmap)
    }

    fun setRestaurantMarker(data: MarkerData, bitmap: Bitmap?) {
        restaurantData = data
        restaurantMarker = placeMarker(restaurantMarker, data, bitmap)
    }

    /**
     * A rider already on the map with a pinged path moves along it; otherwise the marker jumps to
     * the new position.
     */
    fun setRiderMarker(data: MarkerData, bitmap: Bitmap?) {
        val previous = riderMarker
        riderData = data
        tagData = data.tag
        infoWindowData = data.infoWindowData
        if (!mapReady) return
        if (previous != null && data.path.isNotEmpty()) {
            bitmap?.let { previous.setIcon(BitmapDescriptorFactory.fromBitmap(it)) }
            animateRiderPath(data)
        } else {
            riderMarker = placeMarker(previous, data, bitmap)?.also {
                it.isFlat = true
                it.setAnchor(0.5f, 0.5f)
            }
            initialLatLng = riderMarker?.position
        }
        val position = riderMarker?.position
        if (infoWindowData != null && position != null) {
            val overlay = riderOverlayMarker
            if (overlay == null) {
                riderOverlayMarker = googleMap.addMarker(
                    MarkerOptions().position(position).alpha(0f).infoWindowAnchor(0.5f, 0f)
                )
            } else {
                overlay.position = position
            }
            showOverlayInfoWindow()
        } else {
            riderOverlayMarker?.remove()
            riderOverlayMarker = null
            if (tagData != null) showRiderInfoWindow()
        }
    }

    fun removeCustomerMarker() {
        customerMarker?.remove()
        customerMarker = null
        customerData = null
        accuracyCircle?.remove()
        accuracyCircle = null
    }

    fun removeRestaurantMarker() {
        restaurantMarker?.remove()
        restaurantMarker = null
        restaurantData = null
    }

    fun removeRiderMarker() {
        riderMarker?.remove()
        riderMarker = null
        riderOverlayMarker?.remove()
        riderOverlayMarker = null
        riderData = null
        initialLatLng = null
    }

    fun showCurrentLocation(data: MarkerData) {
        val latLng = data.toLatLng() ?: return
        if (!mapReady) return
        val marker = currentLocationMarker
        if (marker == null) {
            currentLocationMarker = googleMap.addMarker(
                MarkerOptions().position(latLng)
                    .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE))
            )
        } else {
            marker.position = latLng
        }
    }

    fun hideCurrentLocation() {
        currentLocationMarker?.remove()
        currentLocationMarker = null
    }

    private fun placeMarker(existing: Marker?, data: MarkerData, bitmap: Bitmap?): Marker? {
        val latLng = data.toLatLng() ?: return existing
        if (!mapReady) return existing
        val icon = bitmap?.let { BitmapDescriptorFactory.fromBitmap(it) }
            ?: BitmapDescriptorFactory.defaultMarker()
        if (existing != null) {
            existing.position = latLng
            existing.setIcon(icon)
            existing.title = data.infoTitle?.text
            return existing
        }
        return googleMap.addMarker(MarkerOptions().position(latLng).icon(icon).title(data.infoTitle?.text))
    }

    private fun MarkerData.toLatLng(): LatLng? {
        val lat = latitude ?: return null
        val lng = longitude ?: return null
        return LatLng(lat, lng)
    }

    // Info windows

    fun showOverlayInfoWindow() {
        riderOverlayMarker?.showInfoWindow()
    }

    fun showRiderInfoWindow() {
        riderMarker?.showInfoWindow()
    }

    /** The rider's overlay window shows infoWindowData; the rider marker's own window shows its tag. */
    private inner class RiderInfoWindowAdapter : GoogleMap.InfoWindowAdapter {
        override fun getInfoWindow(marker: Marker): View? {
            val context = activity ?: return null
            val text = when (marker) {
                riderOverlayMarker -> listOfNotNull(infoWindowData?.title?.text, infoWindowData?.subtitle?.text)
                    .joinToString("\n")
                riderMarker -> tagData?.tagText?.text
                else -> marker.title
            }
            if (text.isNullOrEmpty()) return null
            val view = ZTextView(context).apply {
                this.text = text
                setBackgroundColor(Color.WHITE)
                val pad = (8 * resources.displayMetrics.density).toInt()
                setPadding(pad, pad, pad, pad)
            }
            view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
            if (marker == riderOverlayMarker) {
                if (riderOverlayView == null) riderOverlayView = view
                activeInfoView = view
            }
            return view
        }

        override fun getInfoContents(marker: Marker): View? = null
    }

    // Paths

    /** Decodes an encoded route; SOLID_ANIMATION routes are drawn by MapAnimator, others at once. */
    fun drawRoutePolyline(polyline: String, type: PathType) {
        if (!mapReady) return
        val points = PolyUtil.decode(polyline)
        activePath = points.mapTo(ArrayList()) { ZLatLng(it) }
        if (type == PathType.SOLID_ANIMATION) {
            routePolyline?.remove()
            routePolyline = null
            MapAnimator.getInstance().animateRoute(googleMap, points)
        } else {
            drawRoutePolyline(activePath ?: ArrayList())
        }
    }

    fun drawRoutePolyline(path: List<ZLatLng>) {
        if (!mapReady) return
        val points = path.map { it.toLatLng() }
        val line = routePolyline
        if (line != null && MapAnimator.getInstance().isIdle()) {
            line.points = points
        } else {
            MapAnimator.getInstance().removeAll()
            line?.remove()
            routePolyline = googleMap.addPolyline(
                PolylineOptions().addAll(points).color(ROUTE_COLOR).width(ROUTE_WIDTH)
            )
        }
    }

    fun removeRoutePath() {
        routePolyline?.remove()
        routePolyline = null
        activePath = null
        MapAnimator.getInstance().removeAll()
    }

    /** A dashed geodesic line from the rider (or restaurant when no rider) to the customer. */
    fun showAerialPath() {
        if (!mapReady) return
        val end = customerData?.toLatLng() ?: return
        val start = (riderData ?: restaurantData)?.toLatLng() ?: return
        aerialPolyline?.remove()
        aerialPolyline = googleMap.addPolyline(
            PolylineOptions().add(start, end).geodesic(true).color(ROUTE_COLOR).width(ROUTE_WIDTH)
                .pattern(listOf(Dash(20f), Gap(12f)))
        )
    }

    fun removeAerialPath() {
        aerialPolyline?.remove()
        aerialPolyline = null
    }

    fun drawAccuracyCircle(data: MarkerData) {
        if (!mapReady) return
        val center = data.toLatLng() ?: return
        val circle = data.circle ?: return
        val context = activity ?: return
        accuracyCircle?.remove()
        accuracyCircle = googleMap.addCircle(
            CircleOptions().center(center)
                .radius((circle.radius ?: 0).toDouble())
                .fillColor(context.getColorFromAlphaData(circle.fillColor) ?: Color.TRANSPARENT)
                .strokeColor(context.getColorFromAlphaData(circle.strokeColor) ?: Color.TRANSPARENT)
                .strokeWidth(2f)
        )
    }

    // Camera

    /** Fits the camera to the markers and route points not excluded from zoom. */
    fun resetCameraBounds() {
        if (!mapReady) return
        val builder = LatLngBounds.Builder()
        var count = 0
        listOf(customerData, restaurantData, riderData).forEach { data ->
            val latLng = data?.takeIf { !it.shouldExcludeInZoom }?.toLatLng()
            if (latLng != null) {
                builder.include(latLng)
                count++
            }
        }
        if (pathData?.shouldExcludeInZoom != true) {
            activePath?.forEach {
                builder.include(it.toLatLng())
                count++
            }
        }
        if (count == 0) return
        val bounds = builder.build()
        val update = if (count == 1) {
            CameraUpdateFactory.newLatLngZoom(bounds.center, SINGLE_POINT_ZOOM)
        } else {
            CameraUpdateFactory.newLatLngBounds(bounds, BOUNDS_PADDING)
        }
        try {
            googleMap.animateCamera(update, object : GoogleMap.CancelableCallback {
                override fun onFinish() {
                    animationListener?.onMapAnimated()
                }

                override fun onCancel() {}
            })
        } catch (e: IllegalStateException) {
            // The map has no size yet; it is fitted again on the next data update.
            Log.w(TAG, "camera not fitted: ${e.message}")
        }
    }

    fun updateCamera() = resetCameraBounds()

    fun resetMap() {
        if (mapReady) googleMap.clear()
        MapAnimator.getInstance().removeAll()
        customerMarker = null
        restaurantMarker = null
        riderMarker = null
        riderOverlayMarker = null
        currentLocationMarker = null
        routePolyline = null
        aerialPolyline = null
        accuracyCircle = null
        activePath = null
        pingCount = 0
    }

    // Rider animation

    /**
     * Moves the rider from where it stands through the pinged path to the new position. Each route
     * point gets the fraction of the total length reached there, so the marker keeps a steady pace.
     */
    fun animateRiderPath(markerData: MarkerData) {
        val marker = riderMarker ?: return
        val finalLatLng = markerData.toLatLng()?.let { ZLatLng(it) } ?: return
        val points = ArrayList<ZLatLng>()
        points.add(ZLatLng(marker.position))
        points.addAll(markerData.path)
        if (points.last() != finalLatLng) points.add(finalLatLng)
        val lengths = ArrayList<Double>()
        var total = 0.0
        lengths.add(0.0)
        for (i in 1 until points.size) {
            total += SphericalUtil.computeDistanceBetween(points[i - 1].toLatLng(), points[i].toLatLng())
            lengths.add(total)
        }
        routePoints = points
        segmentProgress = lengths.mapTo(ArrayList()) { if (total > 0) (it / total).toFloat() else 1f }
        pingCount++
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.duration = RIDER_ANIMATION_MS.toLong()
        animator.interpolator = LinearInterpolator()
        val tabId = markerData.trackingData?.pingId
        animator.addUpdateListener(
            MarkerAnimationListener(this, tabId, finalLatLng, RIDER_ANIMATION_MS, activePath != null)
        )
        animator.addListener(MarkerAnimationListener2(this, tabId ?: "", false))
        animator.start()
    }

    fun logPingEvent(tabId: String?, latitude: Double?, longitude: Double?, reason: String?) {
        Log.d(TAG, "ping $tabId at $latitude,$longitude ${reason ?: ""}")
    }

    companion object {
        private const val TAG = "CrystalMapFragment"
        private const val ROUTE_COLOR = Color.BLACK
        private const val ROUTE_WIDTH = 8f
        private const val BOUNDS_PADDING = 100
        private const val SINGLE_POINT_ZOOM = 16f
        private const val RIDER_ANIMATION_MS = 3000
    }
}
