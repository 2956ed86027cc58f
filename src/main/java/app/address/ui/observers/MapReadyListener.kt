/*
 * Sets up the location-picker map once Google Maps hands it over, and wires it to the host's live
 * data. onMapReady stores the GoogleMap on the LocationMapFragment and fixes its UI settings, zoom
 * bounds and style. It then registers camera listeners and observers for the pin location, POI
 * list, address and pin messages, location results, the POI title state and bottom-offset data.
 * All state lives on the fragment: its two handlers, viewmodel.liveData, flags such as isFirstIdle
 * and isAddressFetched, and the poiMarkers list, which the camera callbacks reset and the
 * observers refill. Every observer is bound to viewLifecycleOwner, so it stops with the fragment's
 * view.
 */
package app.address.ui.observers

import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.Observer
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import app.resources3.ResourceUtils
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolygonOptions
import com.library.zomato.ordering.R
import com.library.zomato.ordering.order.address.v2.models.MessageData
import com.library.zomato.ordering.order.address.v2.views.LocationMapFragment
import com.zomato.android.locationkit.CustomMapFragment
import com.zomato.android.locationkit.CustomMapView
import com.zomato.commons.ZLatLng
import com.zomato.ui.android.imageViews.ZImageView
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZTextView

/**
 * Works entirely through the fragment it holds: its map, bindings, handlers and flags are read and
 * changed here, and MessageObserver reaches the same fragment through this listener's fragment
 * property.
 */
class MapReadyListener(val fragment: LocationMapFragment) : OnMapReadyCallback {

    override fun onMapReady(googleMap: GoogleMap) {
        with(fragment) {
            // Stored first because every listener and observer registered below reads fragment.map
            // rather than the parameter.
            map = googleMap
            map.mapType = GoogleMap.MAP_TYPE_NORMAL
            // Leaves zoom gestures on and turns off the built-in my-location button, compass,
            // indoor picker, toolbar and tilt; the screen supplies its own location button through
            // myLocationView.
            map.uiSettings.apply {
                isZoomGesturesEnabled = true
                isMyLocationButtonEnabled = false
                isCompassEnabled = false
                isIndoorLevelPickerEnabled = false
                isMapToolbarEnabled = false
                isTiltGesturesEnabled = false
            }

            map.isIndoorEnabled = false
            map.isTrafficEnabled = false

            // Constrains zoom level for the map on the location pick screen
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1) map.setMaxZoomPreference(16f)
            else map.setMaxZoomPreference(22f)
            // With the SDK check above, the allowed zoom range is 10 to 16 on API 22 and 10 to 22
            // on every other version.
            map.setMinZoomPreference(10f)
            map.setMapStyle(
                MapStyleOptions.loadRawResourceStyle(
                    requireContext(),
                    R.raw.map_home
                )
            )

            // Runs when a camera move begins. It clears both handlers so delayed work cannot fire
            // during the move, such as the marker runnable posted 1500 ms after a location result.
            // It also clears the POI name, hides the pin message and loader, turns POI selection
            // off through the host, shows the fetching text and marks the address as not fetched.
            map.setOnCameraMoveStartedListener {
                mainHandler.removeCallbacksAndMessages(null)
                touchHandler.removeCallbacksAndMessages(null)
                viewmodel.liveData.value = null
                hostRef?.get()?.mapCallbacks?.setMapIdle(true)
                binding.pinMessageLayout.visibility = View.GONE
                binding.content.hideLoader()
                hostRef?.get()?.mapCallbacks?.setPoiEnabled(false)
                hostRef?.get()?.mapCallbacks?.showLoadingText(
                    ResourceUtils.getString(R.string.fetching_pin_location)
                )
                isAddressFetched = false
            }

            map.setOnCameraMoveListener {
                // The host is told the map is idle during a move only when POIs are not disabled
                // and the pin is animating.
                if (!isPoiDisabled && shouldAnimatePin) {
                    if (hostRef != null) {
                        val locationMapCallbacks = hostRef?.get()?.mapCallbacks
                        locationMapCallbacks?.setMapIdle(true)
                    }
                }
                // Tooltip views are placed at fixed screen pixels, so any camera movement removes
                // them all; they are rebuilt only when the POI list observer fires again.
                binding.poiTitleContainer.removeAllViews()
                poiTitlePinView?.let {
                    // A positive measured width means the title pin has been laid out. Clearing
                    // liveData then collapses it through the observer registered further down,
                    // except while isFirstIdle is set.
                    if (it.measuredWidth > 0) {
                        if (!isFirstIdle) viewmodel.liveData.value = null
                    }
                }
            }

            showCurrentLocationPointer()

            // Tapping the custom location button reports the tap event to the host, then asks the
            // fragment to request the device location if that is enabled.
            myLocationView?.setOnClickListener {
                hostRef?.get()?.mapCallbacks?.showMessage(currentLocationTappedEvent)
                LocationMapFragment.requestLocationIfEnabled(fragment)
            }

            hostRef?.get()?.mapCallbacks?.getPinLocation()?.let { data ->
                data.observe(
                    viewLifecycleOwner,
                    Observer {
                        // A new pin location hides the POI view, clears the POI name, marks the
                        // next idle as the first one and sets street zoom. It then notifies the
                        // camera state and animates the map to the point.
                        if (it != null) {
                            poiView?.visibility = View.GONE
                            viewmodel.liveData.value = null
                            isFirstIdle = true
                            currentZoom = LocationMapFragment.zoomStreet
                            notifyCameraState(false)
                            LocationMapFragment.animateToLocation(fragment, it)
                        }
                    }
                )
            }

            hostRef?.get()?.mapCallbacks?.getPoiList()?.let { data ->
                data.observe(
                    viewLifecycleOwner,
                    Observer {
                        // map.clear removes every marker and polygon. The two marker lists and the
                        // tooltip container are emptied with it, so the bookkeeping matches the
                        // now blank map before redrawing.
                        fragment.map.clear()
                        fragment.poiMarkers.clear()
                        fragment.activeMarkers.clear()
                        binding.poiTitleContainer.removeAllViews()
                        viewmodel.liveData.value = null
                        // A null list leaves the map cleared and shows the loader; a non-null
                        // list, even an empty one, draws what it can and hides the loader.
                        it?.let { poiList ->
                            val drawable = ResourceUtils.getDrawable(R.drawable.poi_marker)
                            // The marker drawable is rasterised once at its intrinsic size into an
                            // ARGB bitmap, and the resulting descriptor is shared by every marker
                            // in this pass.
                            val bitmap = Bitmap.createBitmap(
                                drawable.intrinsicWidth,
                                drawable.intrinsicHeight, Bitmap.Config.ARGB_8888
                            )
                            val canvas = Canvas(bitmap)
                            drawable.setBounds(0, 0, canvas.width, canvas.height)
                            drawable.draw(canvas)
                            val descriptor = BitmapDescriptorFactory.fromBitmap(bitmap)
                            poiList.forEach { poi ->
                                val poilat = poi.latitude
                                val poilong = poi.longitude
                                // A POI is skipped when it lacks latitude or longitude, or when
                                // isHidden is true; a null isHidden counts as visible.
                                if (poilat != null && poilong != null) {
                                    val isHidden = poi.isHidden
                                    if (isHidden != true) {
                                        // A selected POI gets only its outline polygon and no
                                        // marker. Its name is published to liveData, which expands
                                        // the title pin.
                                        if (poi.isSelected == true) {
                                            // Polygon vertices missing either coordinate are
                                            // dropped. A null polygon becomes an empty list, so
                                            // the polygon is added with no points.
                                            val polygonPoint = (poi.polygon ?: emptyList()).mapNotNull {
                                                if (it.latitude != null && it.longitude != null) {
                                                    ZLatLng(it.latitude!!, it.longitude!!)
                                                } else null
                                            }
                                            val polygonOptions = PolygonOptions().addAll(polygonPoint.map { it.toLatLng() })
                                            polygonOptions.strokeWidth(3.5f)
                                            polygonOptions.strokeColor(
                                                ResourceUtils.getColor(R.color.sushi_blue_400)
                                            )
                                            polygonOptions.fillColor(
                                                ResourceUtils.getColor(R.color.sushi_blue_500_with_2_alpha)
                                            )
                                            map.addPolygon(polygonOptions)
                                            viewmodel.liveData.value = poi.name
                                        } else {
                                            val placeMarkerOptions = MarkerOptions()
                                            placeMarkerOptions.position(LatLng(poilat, poilong))
                                            placeMarkerOptions.icon(descriptor).anchor(0.5f, 0.5f)
                                            val isExpanded = poi.isExpanded
                                            // An expanded POI draws a lighter polygon, and its
                                            // marker is still added but made invisible.
                                            if (isExpanded == true) {
                                                val polygonPoint = (poi.polygon ?: emptyList()).mapNotNull { point ->
                                                    if (point.latitude != null && point.longitude != null) {
                                                        ZLatLng(point.latitude!!, point.longitude!!)
                                                    } else null
                                                }
                                                val polygonOptionsPin = PolygonOptions().addAll(polygonPoint.map { it.toLatLng() })
                                                polygonOptionsPin.strokeWidth(3.5f)
                                                polygonOptionsPin.strokeColor(
                                                    ResourceUtils.getColor(R.color.sushi_blue_300)
                                                )
                                                polygonOptionsPin.fillColor(
                                                    ResourceUtils.getColor(R.color.sushi_blue_500_with_1_alpha)
                                                )
                                                map.addPolygon(polygonOptionsPin)
                                                placeMarkerOptions.visible(false)
                                            }
                                            val marker = map.addMarker(placeMarkerOptions)

                                            // POI Pin Tooltips on Map
                                            if (map.getCameraPosition().zoom >= 15f) {
                                                val projection = map.getProjection()
                                                // Converts the POI's coordinates to screen pixels
                                                // for the current camera. For example, a POI
                                                // projected to (320, 540) gets a left margin of 320
                                                // and a top margin of 540, so the view's top-left
                                                // corner starts at that point.
                                                val pointP = projection.toScreenLocation(LatLng(poilat, poilong))
                                                val poiPinView = LayoutInflater.from(activity)
                                                    .inflate(R.layout.poi_layout, null, false)
                                                val layoutParams =
                                                    FrameLayout.LayoutParams(
                                                        ViewGroup.LayoutParams.WRAP_CONTENT,
                                                        ViewGroup.LayoutParams.WRAP_CONTENT
                                                    )
                                                layoutParams.leftMargin = pointP.x
                                                layoutParams.topMargin = pointP.y
                                                poiPinView.layoutParams = layoutParams
                                                val triangleDrawableV1 = context?.let { ctx ->
                                                    AppCompatResources.getDrawable(ctx, R.drawable.poi_triangle)
                                                }
                                                val triangleDrawableV2 = context?.let { ctx ->
                                                    AppCompatResources.getDrawable(ctx, R.drawable.poi_triangle_white_black)
                                                }

                                                // The mapUiV2 flag picks both the arrow drawable for
                                                // the four corners and the title color below: black
                                                // with the white-black triangle, or blue with the
                                                // plain triangle.
                                                if (fragment.mapUiV2) {
                                                    poiPinView.findViewById<ZImageView>(R.id.top_left_arrow)?.setImageDrawable(triangleDrawableV2)
                                                    poiPinView.findViewById<ZImageView>(R.id.top_right_arrow)?.setImageDrawable(triangleDrawableV2)
                                                    poiPinView.findViewById<ZImageView>(R.id.bottom_left_arrow)?.setImageDrawable(triangleDrawableV2)
                                                    poiPinView.findViewById<ZImageView>(R.id.bottom_right_arrow)?.setImageDrawable(triangleDrawableV2)
                                                } else {
                                                    poiPinView.findViewById<ZImageView>(R.id.top_left_arrow)?.setImageDrawable(triangleDrawableV1)
                                                    poiPinView.findViewById<ZImageView>(R.id.top_right_arrow)?.setImageDrawable(triangleDrawableV1)
                                                    poiPinView.findViewById<ZImageView>(R.id.bottom_left_arrow)?.setImageDrawable(triangleDrawableV1)
                                                    poiPinView.findViewById<ZImageView>(R.id.bottom_right_arrow)?.setImageDrawable(triangleDrawableV1)
                                                }

                                                val poiColor = ResourceUtils.getColor(
                                                    if (fragment.mapUiV2) R.color.sushi_black
                                                    else R.color.sushi_blue_500
                                                )
                                                poiPinView.findViewById<ZTextView>(R.id.poi_title_lt).apply {
                                                    text = poi.name
                                                    setTextColor(poiColor)
                                                }

                                                ViewUtils.setRoundedBackgroundWithStroke(
                                                    poiPinView.findViewById(R.id.poi_title_lt),
                                                    ResourceUtils.getColor(R.color.sushi_white),
                                                    ResourceUtils.getDimension(R.dimen.sushi_corner_radius),
                                                    poiColor,
                                                    ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
                                                )

                                                // The tag carries the POI id for the fragment's
                                                // touch listener, which handles touches because the
                                                // view itself is not clickable.
                                                poiPinView.tag = poi.id
                                                poiPinView.isClickable = false
                                                poiPinView.setOnTouchListener(fragment)
                                                // Added invisible so it can be measured before it is
                                                // shown.
                                                poiPinView.visibility = View.INVISIBLE
                                                binding.poiTitleContainer.addView(poiPinView)

                                                // Each tooltip is paired with its marker and starts
                                                // with RIGHT and BOTTOM orientation values, and null
                                                // as the last argument.
                                                poiMarkers.add(
                                                    LocationMapFragment.PoiMarker(
                                                        marker!!,
                                                        poiPinView,
                                                        LocationMapFragment.POIOrientation.RIGHT,
                                                        LocationMapFragment.POIOrientation.BOTTOM,
                                                        null
                                                    )
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                            // Posted to the container, so the runnable runs after this observer
                            // returns and all new tooltip views have been added.
                            binding.poiTitleContainer.post(
                                LocationMapPoiHideRunnable(
                                    fragment
                                )
                            )
                            binding.content.hideLoader()
                        } ?: binding.content.showLoader()
                    }
                )
            }

            // The address message feeds MessageObserver with flag 0, which fills the pin message;
            // the pin message feed below uses flag 1, which drives the GPS message view.
            hostRef?.get()?.mapCallbacks?.getAddressMessage()?.let { data ->
                data.observe(
                    viewLifecycleOwner,
                    MessageObserver<MessageData>(0, this@MapReadyListener)
                )
            }

            hostRef?.get()?.mapCallbacks?.getPinMessage()?.let { data ->
                data.observe(
                    viewLifecycleOwner,
                    MessageObserver<MessageData>(1, this@MapReadyListener)
                )
            }

            hostRef?.get()?.mapCallbacks?.getLocationResult()?.let { data ->
                data.observe(
                    viewLifecycleOwner,
                    Observer {
                        // Results that arrive while the fragment is not added are ignored.
                        if (isAdded) {
                            // The payload is read as a Pair whose first item is a Location.
                            // Anything else, including null, counts as no location and triggers
                            // another location request.
                            val location = (it as? Pair<*, *>)?.first as? Location
                            if (location != null) {
                                val pos = ZLatLng(location.latitude, location.longitude)
                                // When the flag in the pair is true, the state is reset and the
                                // map animates to block or street zoom, depending on
                                // isFeatureEnabled. The marker runnable follows 1500 ms later,
                                // unless a camera move starts first and clears mainHandler. When
                                // the flag is false, the map just animates to the position.
                                if (it.second as Boolean) {
                                    poiView?.visibility = View.GONE
                                    viewmodel.liveData.value = null
                                    isFirstIdle = true
                                    currentZoom = if (isFeatureEnabled) LocationMapFragment.zoomBlock else LocationMapFragment.zoomStreet
                                    LocationMapFragment.animateToLocation(fragment, pos)
                                    mainHandler.postDelayed(
                                        LocationMapMarkerRunnable(
                                            this,
                                            pos
                                        ),
                                        1500L
                                    )
                                } else {
                                    animateToLatLng(pos)
                                }
                                showCurrentLocationPointer()
                            } else {
                                LocationMapFragment.requestLocationIfEnabled(fragment)
                            }
                            // The camera state is notified on every handled result, whether or not
                            // a location was present.
                            notifyCameraState(false)
                        }
                    }
                )
            }

            // A non-null POI name widens the title pin to wrap its content, while null shrinks it
            // to zero width and dimen_11 height. A 100 ms transition animates the change inside
            // poiView when it is a ViewGroup.
            viewmodel.liveData.observe(viewLifecycleOwner, Observer {
                val visibility = it != null
                AutoTransition().apply {
                    setDuration(100L)
                    (poiView as? ViewGroup)?.let { e -> TransitionManager.beginDelayedTransition(e, this) }
                }

                if (visibility) {
                    poiTitlePinView?.layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                } else {
                    poiTitlePinView?.layoutParams = LinearLayout.LayoutParams(0, ResourceUtils.getDimensionPixelSize(R.dimen.dimen_11))
                }
            })

            hostRef?.get()?.mapCallbacks?.getZoomData()?.let { data ->
                data.observe(
                    viewLifecycleOwner,
                    Observer {
                        // The value is a pixel offset from the bottom. For example, 240 shows the
                        // location button, shifts it, the GPS message and the prompt up by 240 px,
                        // and pads the map 240 px at top and bottom. Null or zero hides the
                        // location button and leaves the other views where they are.
                        if (it != null && it != 0) {
                            myLocationView?.visibility = View.VISIBLE
                            val offset = it * -1
                            myLocationView?.animate()?.translationY(offset.toFloat())
                            gpsMessageView?.animate()?.translationY(offset.toFloat())
                            binding.promptLayout.animate().translationY(offset.toFloat())
                            (childFragmentManager.findFragmentById(R.id.map) as? CustomMapFragment)
                                ?.view?.findViewById<CustomMapView>(R.id.mapview)
                                ?.let { mapView ->
                                    TransitionManager.beginDelayedTransition(mapView, null)
                                    // Keeps the map content clear of the raised bottom views
                                    map.setPadding(0, it, 0, it)
                                }
                        } else
                            myLocationView?.visibility = View.INVISIBLE
                    }
                )
            }
        }
    }
}
