/*
 * Hosts a CrystalMapFragment inside a FrameLayout, adding it to the enclosing FragmentActivity at
 * construction. It turns MapData plus a padding list into markers, a route or aerial path, an
 * accuracy circle, a directions button and a gesture state. setMapData packs its work into a
 * closure in pendingMapDataAction, which runs at once when the map is ready; otherwise the
 * fragment's map-loaded callback runs it and clears it, so only the latest data is applied. Drags
 * show a reset button that recentres the camera and hides itself, and map animations hide it too.
 * When the view is detached it clears its listener fields and removes the fragment.
 */
package com.library.zomato.ordering.crystal.v4.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentActivity
import app.crystal.map.CrystalMapFragment
import app.crystal.markers.ActionItemListener
import app.crystal.markers.MarkerIconLoadFirst as CustomerMarkerIconListener
import app.crystal.markers.MapLoadListener
import app.crystal.markers.MarkerIconLoadSecond as RestaurantMarkerIconListener
import app.crystal.markers.MarkerIconLoadThird as RiderMarkerIconListener
import app.map.drag.DragAwareLayout
import app.map.drag.NoOpTouchListener
import app.resources3.PrefsHelper
import app.resources3.ResourceUtils
import app.ui.tracking.events.trackClick
import app.ui.json.holder.JsonHolder
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystal.data.MapAnimator
import com.library.zomato.ordering.crystalrevolution.data.MapData
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.loadImageWithCallback
import com.zomato.ui.atomiclib.utils.setIconFontData
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.setMargins
import kotlinx.android.synthetic.main.crystal_v4_map_item.view.*
import kotlinx.android.synthetic.main.item_marker_maps.view.*

class CrystalMapView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr, defStyleRes) {

    // Set to a closure that draws the aerial path, and cleared right after that closure runs
    // whenever mapFragment is non-null.
    var showAerialPathAction: (() -> Unit?)? = null
    // Holds the work of the latest setMapData call; a newer call overwrites it before it runs, and
    // it is cleared once run, either by onMapLoaded or by setMapData itself when the map is
    // already ready.
    var pendingMapDataAction: (() -> Unit?)? = null
    // Receives the directions button's click action; cleared on detach.
    var actionListener: ActionItemListener? = null
    var resetClickListener: View.OnClickListener? = null
    // Notified on map load before any pending map data is applied.
    var mapLoadListener: MapLoadListener? = null
    var riderInfoWindowListener: RiderInfoWindowClickListener? = null
    // Last padding list applied, compared by equality, so passing an equal list skips both the map
    // padding and the button margin updates.
    var existingPadding: ArrayList<Int>? = null
    var mapFragment: CrystalMapFragment? = null
    // Tri-state: null means no gesture state has been applied yet, so the first data always
    // applies its own state.
    var areGesturesEnabled: Boolean? = null

    init {
        // Inflates with attachToRoot true so the synthetic references such as reset_button and
        // directions_button resolve on this view.
        LayoutInflater.from(context).inflate(R.layout.crystal_v4_map_item, this, true)
        ViewUtils.setRoundedRectangleBackground(
            directions_button,
            ResourceUtils.getColor(R.color.color_white),
            ResourceUtils.getDimensionPixelOffset(R.dimen.size18).toFloat(),
            ResourceUtils.getColor(R.color.color_light_grey),
            ResourceUtils.getColor(R.color.white_feedback_color)
        )
        // The fragment is added only when the context unwraps to a FragmentActivity; otherwise the
        // transaction is null and nothing is added.
        mapFragment = CrystalMapFragment()
        mapFragment?.let { fragment ->
            val transaction = (findActivity(context) as? FragmentActivity)?.supportFragmentManager?.beginTransaction()
            transaction?.add(R.id.map_fragment, fragment)
            // commit schedules the add rather than running it at once, so the map is not ready
            // when the constructor returns.
            transaction?.commit()
        }
        // Resets the camera first, then notifies the external listener, then hides the button
        // until the next drag shows it.
        reset_button.setOnClickListener { view ->
            mapFragment?.resetCameraBounds()
            resetClickListener?.onClick(view)
            reset_button.visibility = View.GONE
        }
        // Any camera animation hides the reset button.
        mapFragment?.setMapAnimationListener(object : MapAnimationListener {
            override fun onMapAnimated() {
                reset_button.visibility = View.GONE
            }
        })
        // Clearing the pending action after running it stops a later load callback from applying
        // the same data again.
        mapFragment?.setMapLoadedCallBackListener(object : MapLoadedCallback {
            override fun onMapLoaded() {
                mapLoadListener?.onMapLoaded()
                pendingMapDataAction?.invoke()
                pendingMapDataAction = null
            }
        })
        // Forwards to whatever listener is set at click time, so the listener can be assigned
        // after construction.
        mapFragment?.setRiderInfoWindowClickListener(object : RiderInfoWindowClickListener {
            override fun onRiderInfoWindowClicked(actionItemData: ActionItemData) {
                riderInfoWindowListener?.onRiderInfoWindowClicked(actionItemData)
            }
        })
        // Starting from null means the first setMapData applies its gesture state, whether it
        // enables or disables them.
        areGesturesEnabled = null
    }

    // Shows the button only when the map is ready and the "current_pip_mode" preference is false,
    // which is also its value when the preference is absent; otherwise the button is hidden.
    private fun updateDirectionsButton(buttonData: ButtonData) {
        if (mapFragment?.isMapReady() == true && !PrefsHelper.getBoolean("current_pip_mode", false)) {
            setDirectionsButtonData(buttonData)
        } else {
            directions_button?.visibility = View.GONE
        }
    }

    // A null text leaves the earlier text in place; the reset button's right margin becomes the
    // macro spacing here, against the page-side spacing used when there is no button.
    private fun setDirectionsButtonData(buttonData: ButtonData) {
        directions_button?.visibility = View.VISIBLE
        buttonData.text?.let { text ->
            directions_button_text.setTextData(ZTextData.Companion.create(type = 22, text = text))
        }
        directions_button_prefix_icon.setIconFontData(buttonData.prefixIcon)
        reset_button.setMargins(null, null, resources.getDimension(R.dimen.sushi_spacing_macro).toInt(), null)
    }

    // Wraps the listener so each drag shows the reset button first; the wrapper is also stored in
    // fragment.dragListener so that re-enabling gestures in setMapData can restore it. Nothing
    // happens when mapFragment is null.
    fun setMapDragListener(listener: DragAwareLayout.OnDragListener) {
        mapFragment?.let { fragment ->
            val dragListener = object : DragAwareLayout.OnDragListener {
                override fun onDrag(event: MotionEvent?) {
                    reset_button.visibility = View.VISIBLE
                    listener.onDrag(event)
                }
            }
            fragment.touchLayout?.setOnDragListener(dragListener)
            fragment.dragListener = dragListener
        }
    }

    // Recurses through ContextThemeWrapper base contexts until it reaches an Activity; a null
    // context or any other context type yields null.
    fun findActivity(context: Context?): Activity? {
        var activity: Activity? = null
        if (context != null) {
            if (context is Activity) {
                activity = context
            } else if (context is ContextThemeWrapper) {
                activity = findActivity(context.baseContext)
            }
        }
        return activity
    }

    // Clears external listeners, swaps the drag listener for NoOpTouchListener, drops touchLayout,
    // resets the map and then removes the fragment.
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        actionListener = null
        resetClickListener = null
        mapLoadListener = null
        mapFragment?.let { fragment ->
            fragment.touchLayout?.let {
                it.setOnDragListener(NoOpTouchListener.instance)
                fragment.dragListener = null
            }
            fragment.touchLayout = null
        }
        mapFragment?.resetMap()
        mapFragment?.let { fragment ->
            val activity = findActivity(context)
            // Removal is skipped for a destroyed or finishing activity; with a null activity the
            // safe-call chain does nothing. commitAllowingStateLoss lets the removal proceed after
            // the activity state has been saved.
            if (activity == null || (!activity.isDestroyed && !activity.isFinishing)) {
                (activity as? FragmentActivity)?.supportFragmentManager?.beginTransaction()?.remove(fragment)?.commitAllowingStateLoss()
            }
        }
    }

    // Returns at once on a null pair or null MapData, leaving any pending action and the reset
    // button as they were. The padding list is read in the order left, top, right, bottom.
    fun setMapData(mapData: Pair<MapData?, ArrayList<Int>>?) {
        if (mapData == null || mapData.first == null) {
            return
        }
        // The closure captures this call's mapData, so while the map is not ready only the last
        // call's data survives.
        pendingMapDataAction = {
            val newPadding = mapData.second
            if (newPadding != existingPadding) {
                existingPadding = newPadding
                mapFragment?.let { fragment ->
                    val left = newPadding.getOrNull(0) ?: 0
                    val top = newPadding.getOrNull(1) ?: 0
                    val right = newPadding.getOrNull(2) ?: 0
                    // Extra bottom space when a directions button is shown
                    val bottom = newPadding.getOrNull(3)?.let {
                        it + if (mapData.first?.directionsButton != null) 20 else 0
                    } ?: 0
                    fragment.updateMapPadding(left, top, right, bottom)
                }
                // Margins change only when index 3 exists and reset_button is already laid out;
                // both buttons get base spacing plus the raw bottom value, without the extra 20
                // added to the map padding.
                newPadding.getOrNull(3)?.takeIf { ViewCompat.isLaidOut(reset_button) }?.let { bottom ->
                    reset_button.setMargins(null, null, null,
                        resources.getDimension(R.dimen.sushi_spacing_base).toInt() + bottom)
                    directions_button.setMargins(null, null, null,
                        bottom + resources.getDimension(R.dimen.sushi_spacing_base).toInt())
                }
            }
            mapData.first?.let { first ->
                val customerDetails = first.getCustomerDetails()?.takeIf { it.latitude != null && it.longitude != null }
                if (customerDetails != null) {
                    if (mapFragment?.isMapReady() == true) {
                        val markerView = LayoutInflater.from(context).inflate(R.layout.item_marker_maps, null, false)
                        markerView.text.visibility = View.GONE
                        if (!customerDetails.icon?.url.isNullOrEmpty()) {
                            markerView.marker.loadImageWithCallback(customerDetails.icon,
                                CustomerMarkerIconListener(this, customerDetails))
                        } else {
                            mapFragment?.setCustomerMarker(customerDetails, null)
                        }
                    }
                } else {
                    mapFragment?.removeCustomerMarker()
                }

                val restaurantDetails = first.getRestaurantDetails()?.takeIf { it.latitude != null && it.longitude != null }
                if (restaurantDetails != null) {
                    if (mapFragment?.isMapReady() == true) {
                        val markerView = LayoutInflater.from(context).inflate(R.layout.item_marker_maps, null, false)
                        markerView.text.visibility = View.GONE
                        if (!restaurantDetails.icon?.url.isNullOrEmpty()) {
                            markerView.marker.loadImageWithCallback(restaurantDetails.icon,
                                RestaurantMarkerIconListener(this, restaurantDetails))
                        } else {
                            mapFragment?.setRestaurantMarker(restaurantDetails, null)
                        }
                    }
                } else {
                    mapFragment?.removeRestaurantMarker()
                }

                val riderDetails = first.getRiderDetails()?.takeIf { it.latitude != null && it.longitude != null }
                if (riderDetails != null) {
                    if (mapFragment?.isMapReady() == true) {
                        val markerView = LayoutInflater.from(context).inflate(R.layout.item_marker_maps, null, false)
                        markerView.text.visibility = View.GONE
                        if (!riderDetails.icon?.url.isNullOrEmpty()) {
                            markerView.marker.loadImageWithCallback(riderDetails.icon,
                                RiderMarkerIconListener(this, riderDetails))
                        } else {
                            mapFragment?.setRiderMarker(riderDetails, null)
                        }
                    }
                } else {
                    mapFragment?.removeRiderMarker()
                }

                // Only the first path is used; any others are ignored.
                val paths = first.paths?.takeIf { it.isNotEmpty() }
                if (paths != null) {
                    val customerData = first.getCustomerDetails()?.takeIf { it.latitude != null && it.longitude != null }
                    paths.takeIf { it.isNotEmpty() }?.getOrNull(0)?.let { pathData ->
                        mapFragment?.pathData = pathData
                        // Ordinals 0 and 1 draw a polyline, 2 draws an aerial path, and any other
                        // ordinal or a null type (null ordinal) removes both paths, provided the
                        // map is ready.
                        when (pathData.type?.ordinal) {
                            // Encoded polyline routes
                            0, 1 -> mapFragment?.isMapReady()?.takeIf { it }?.let {
                                mapFragment?.removeAerialPath()
                                // A null or empty polyline only removes the aerial path and draws
                                // nothing.
                                if (!pathData.polyline.isNullOrEmpty() && pathData.type != null &&
                                    mapFragment?.isMapReady() == true
                                ) {
                                    pathData.type?.let { type ->
                                        mapFragment?.drawRoutePolyline(pathData.polyline ?: "", type)
                                    }
                                }
                            }
                            // Aerial path
                            2 -> {
                                mapFragment?.removeRoutePath()
                                // The old aerial path is removed only when the fragment's
                                // customerData differs from the current customer details, which
                                // pass the same coordinate filter.
                                if (mapFragment?.customerData != customerData) {
                                    mapFragment?.removeAerialPath()
                                }
                                val showAerialPath: () -> Unit? = { mapFragment?.showAerialPath() }
                                showAerialPathAction = showAerialPath
                                // Runs the drawing whenever the fragment exists, whether or not
                                // the map is ready.
                                if (mapFragment != null) {
                                    showAerialPath()
                                    showAerialPathAction = null
                                }
                            }
                            else -> mapFragment?.isMapReady()?.takeIf { it }?.let {
                                mapFragment?.removeRoutePath()
                                mapFragment?.removeAerialPath()
                            }
                        }
                    }
                } else {
                    // With no paths, the fragment's path data is cleared, the route is removed and
                    // every animation in the MapAnimator singleton is removed.
                    mapFragment?.let {
                        it.pathData = null
                        it.removeRoutePath()
                        MapAnimator.getInstance().removeAll()
                    }
                }

                // Tag and info-window data are cleared when there is no rider or the rider has
                // neither a tag nor info-window data.
                if (first.getRiderDetails() == null ||
                    (first.getRiderDetails()?.tag == null && first.getRiderDetails()?.infoWindowData == null)
                ) {
                    mapFragment?.let {
                        it.tagData = null
                        it.infoWindowData = null
                    }
                }

                // The accuracy circle is drawn only for a customer with coordinates and a circle,
                // and with no rider and no restaurant present.
                first.getCustomerDetails()?.takeIf {
                    it.latitude != null && it.longitude != null && first.getRiderDetails() == null &&
                        first.getRestaurantDetails() == null && it.circle != null
                }?.let {
                    mapFragment?.drawAccuracyCircle(it)
                }

                first.directionsButton?.also { directionsButton ->
                    updateDirectionsButton(directionsButton)
                    directionsButton.clickAction?.let { clickAction ->
                        directions_button?.setOnClickListener {
                            actionListener?.onActionItemClick(clickAction)
                            // Click tracking runs after the action unless the button disables it.
                            if (!directionsButton.disableClickTracking()) {
                                JsonHolder.helper?.getTracker()?.trackClick(directionsButton)
                            }
                        }
                    }
                } ?: run {
                    directions_button?.visibility = View.GONE
                    directions_button?.setOnClickListener(null)
                    reset_button.setMargins(null, null,
                        resources.getDimension(R.dimen.sushi_spacing_page_side).toInt(), null)
                }

                // A non-null flag, whether true or false, goes to showCurrentLocation; a null flag
                // hides the current location.
                first.getIfPickupOrder()?.let {
                    mapFragment?.showCurrentLocation(it)
                } ?: mapFragment?.hideCurrentLocation()

                // The camera bounds are reset after all markers and paths are updated, and only
                // when the map is ready.
                if (mapFragment?.isMapReady() == true) {
                    mapFragment?.resetCameraBounds()
                }

                // A null or false flag counts as "enable". Gestures are switched only when the
                // stored state differs, and init stores null, so the first data applies its state
                // either way.
                val disableMapInteraction = first.shouldDisableMapInteraction?.takeIf { it }
                if (disableMapInteraction != null) {
                    if (areGesturesEnabled != false) {
                        areGesturesEnabled = false
                        // Disabling goes through googleMap.uiSettings directly, while enabling
                        // uses enableMapGestures.
                        mapFragment?.let { it.googleMap.uiSettings.setAllGesturesEnabled(false) }
                        mapFragment?.let { fragment ->
                            fragment.touchLayout?.let {
                                // With the no-op listener in place, drags no longer show the reset
                                // button.
                                it.setOnDragListener(NoOpTouchListener.instance)
                            }
                            // Disabling keeps touchLayout and the drag listener, so re-enabling
                            // can put the listener back.
                        }
                    }
                } else if (areGesturesEnabled != true) {
                    areGesturesEnabled = true
                    mapFragment?.enableMapGestures()
                    mapFragment?.let { fragment ->
                        fragment.touchLayout?.setOnDragListener(fragment.dragListener)
                    }
                }
            }
        }
        // When the map is not ready, the closure waits for onMapLoaded.
        if (mapFragment?.isMapReady() == true) {
            pendingMapDataAction?.invoke()
            pendingMapDataAction = null
        }
        // Hidden on every accepted call, even when the map work is deferred.
        reset_button.visibility = View.GONE
    }

    // Implemented anonymously in init to hide the reset button after camera animations.
    interface MapAnimationListener {
        fun onMapAnimated()
    }

    // Implemented in init to notify mapLoadListener and then run the pending map data.
    interface MapLoadedCallback {
        fun onMapLoaded()
    }

    // Implemented in init to forward rider info-window clicks to riderInfoWindowListener.
    interface RiderInfoWindowClickListener {
        fun onRiderInfoWindowClicked(actionItemData: ActionItemData)
    }

    companion object
}
