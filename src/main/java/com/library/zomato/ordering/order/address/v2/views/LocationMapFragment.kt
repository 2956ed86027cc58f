/*
 * Shows a Google Map under a fixed centre pin so the user can pick a location, and reports the
 * camera target to a host activity. Floating label views sit beside point-of-interest markers. The
 * host is captured in onAttach and held weakly, and every outbound call goes through its
 * LocationMapCallbacks. onActivityCreated first picks the v1 or v2 view set, then requests the map
 * asynchronously and subscribes helper observers to the host's LiveData. Camera idle events drive
 * a pin-drop animation on the first idle and a delayed location report on later ones. Device fixes
 * arrive through the LocationObserver callbacks while a fetch started by fetchCurrentLocation is
 * registered.
 */
package com.library.zomato.ordering.order.address.v2.views

import android.animation.Animator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.BounceInterpolator
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.maps.CameraUpdateFactory.newCameraPosition
import com.google.android.gms.maps.CameraUpdateFactory.newLatLng
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.library.zomato.ordering.R
import com.library.zomato.ordering.databinding.LayoutLocationMapBinding
import com.library.zomato.ordering.location.fragment.BaseLocationFragment
import com.library.zomato.ordering.location.model.POIData
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.order.address.v2.models.MessageData
import com.library.zomato.ordering.order.address.v2.views.LocationMapFragment.POIOrientation.BOTTOM
import com.library.zomato.ordering.order.address.v2.views.LocationMapFragment.POIOrientation.LEFT
import com.library.zomato.ordering.order.address.v2.views.LocationMapFragment.POIOrientation.RIGHT
import com.library.zomato.ordering.order.address.v2.views.LocationMapFragment.POIOrientation.TOP
import com.zomato.android.locationkit.CustomMapFragment
import com.zomato.commons.ZLatLng
import com.zomato.ui.android.imageViews.ZImageView
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.lib.data.map.AerialPathData
import com.zomato.ui.lib.data.map.MapData
import app.location.LocationCacheManager
import app.location.LocationObserver
import app.navigation.ActionHandlers
import app.location.model.LocationMapFooter
import app.address.viewmodel.MutableTextHolder
import app.address.ui.observers.LocationMapDelayedRunnable
import app.address.ui.observers.LocationMapPoiShowRunnable
import app.address.ui.observers.LocationMapInsetsListener
import app.address.ui.observers.LocationPinHideObserver
import app.address.ui.observers.MapBoundsObserver
import app.ordering.library.core.order.address.map.views.MapDataObserver
import app.address.ui.observers.MapReadyListener
import app.address.ui.observers.PromptObserver
import app.address.ui.observers.SnappingConfigObserver
import app.core.ui.dialogs.PermissionDialogHelper
import app.core.basics.permissions.PermissionHelper
import app.location.map.MapReadyDelegate
import app.resources3.ResourceUtils
import unnamed.LocationMapClickListener
import java.lang.ref.WeakReference
import java.util.ArrayList
import kotlin.Pair

/**
 * Implements LocationObserver to receive a one-shot device fix. Implements View.OnTouchListener so
 * that touching a POI label view can recentre the camera on its marker.
 */
class LocationMapFragment() : BaseLocationFragment(), LocationObserver, View.OnTouchListener {

    /**
     * While true, showPinMessageIfNeeded never reveals the pin message layout, whatever the pin
     * title text is.
     */
    var pinTitleLocked = false
    // decides whether the v2 map UI is used
    var mapUiV2 = false
    /**
     * This and the following view fields point at either the v1 or the v2 view set, chosen in
     * onActivityCreated. They are null before that.
     */
    internal var poiView: View? = null
    internal var poiTitlePinView: View? = null
    internal var gpsMessageView: View? = null
    internal var gpsMessageTextView: View? = null
    internal var gpsMessageTitleView: ZTextView? = null
    internal var gpsMessageSubtitleView: ZTextView? = null
    internal var myLocationView: View? = null
    /**
     * Held weakly so the fragment does not keep its host alive. It is set in onAttach only when
     * the context implements LocationMapHost and cleared in onDetach. Every call through it is
     * null-safe and is silently skipped when no host is present.
     */
    @JvmField
    internal var hostRef: WeakReference<LocationMapHost>? = null

    /**
     * Assigned in onCreateView. Any read before that throws UninitializedPropertyAccessException.
     */
    internal lateinit var binding: LayoutLocationMapBinding
    /**
     * animateToLatLng, the delayed block in onTouch and the companion helpers dereference this
     * without checking isMapReady, so they must only run once the map has been delivered.
     */
    internal lateinit var map: GoogleMap
    /** False until the map arrives (MapReadyListener sets it). */
    internal val isMapReady: Boolean
        get() = ::map.isInitialized
    internal lateinit var viewmodel: MutableTextHolder

    /**
     * Selects between the reveal branch and the location-report branch of cameraIdleListener. The
     * first idle clears it, so every later idle takes the report branch.
     */
    internal var isFirstIdle = true
    /** Cleared when the camera starts moving, until the new position's address is fetched. */
    internal var isAddressFetched = false
    /**
     * When true, the first idle shows the POI title container and skips the pin drop animation.
     */
    internal var isPoiDisabled = false
    internal var shouldAnimatePin = true
    /**
     * One-shot flag: reset to true before each pin drop and cleared once the pin message has been
     * shown.
     */
    private var showPinMessage = true

    /**
     * onTouch searches this list to map a touched view's tag back to its marker. updatePoiMarkers
     * receives a list of the same type.
     */
    internal val poiMarkers = ArrayList<PoiMarker>()
    internal val activeMarkers = ArrayList<PoiMarker>()
    private val promptMarkers = ArrayList<promptMarkerData>()
    private val aerialPaths = ArrayList<AerialPathData>()
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment.
     */
    internal val mainHandler = Handler()
    internal val touchHandler = Handler()
    /**
     * Starts at street level (17) and is the target zoom used by animateToLatLng and
     * animateToLocation.
     */
    internal var currentZoom = zoomStreet

    val backButtonTappedEvent = "LocationMapScreenBackButtonTapped"
    val currentLocationTappedEvent = "LocationMapScreenCurrentLocationTapped"

    /**
     * This listener is installed on the map by animateToLocation. The first idle reveals the
     * content and, unless POIs are disabled or shouldAnimatePin is false, drops the pin. Every
     * later idle hides the pin message and shows the POI view. It then reports the camera target
     * to the host 300 ms later.
     */
    internal val cameraIdleListener = GoogleMap.OnCameraIdleListener {
        hostRef?.get()?.mapCallbacks?.setMapIdle(false)
        binding.pinMapPin.visibility = View.VISIBLE
        if (isFirstIdle) {
            isFirstIdle = false
            notifyCameraState(false)
            // The title container is shown when POIs are disabled or the navigator feature flag is
            // on, and hidden otherwise.
            if (isPoiDisabled || isFeatureEnabled) {
                binding.poiTitleContainer.visibility = View.VISIBLE
            } else {
                binding.poiTitleContainer.visibility = View.GONE
            }
            binding.content.visibility = View.VISIBLE

            if (!isPoiDisabled && shouldAnimatePin) {
                showPinMessage = true
                // The pin starts 200 px above its resting place and bounces down to 0 over 1000
                // ms.
                binding.pinMapPin.translationY = -200f
                binding.pinMapPin.animate().setInterpolator(BounceInterpolator()).translationY(0f)
                        .setDuration(1000).setListener(object : Animator.AnimatorListener {
                            override fun onAnimationRepeat(animator: Animator) {}
                            // Both the end and the cancel callbacks call showPinMessageIfNeeded,
                            // so the message and POI view come back even if the drop animation is
                            // interrupted.
                            override fun onAnimationEnd(animator: Animator) {
                                showPinMessageIfNeeded()
                            }

                            override fun onAnimationCancel(animator: Animator) {
                                showPinMessageIfNeeded()
                            }

                            // The message and POI view stay hidden while the pin is falling.
                            override fun onAnimationStart(animator: Animator) {
                                binding.pinMessageLayout.visibility = View.GONE
                                poiView?.visibility = View.GONE
                            }
                        }).start()
            }
        } else {
            // On later idles, loading is set to true before the new position is delivered to the
            // host.
            notifyCameraState(true)
            binding.pinMessageLayout.visibility = View.GONE
            poiView?.visibility = View.VISIBLE
            binding.poiTitleContainer.post(LocationMapPoiShowRunnable(this))
            // The target is read when the delayed block runs, not at idle. If the camera moved
            // again within those 300 ms, the host receives the newer position.
            mainHandler.postDelayed({
                val latLng = map.cameraPosition.target
                notifyLocationChanged(ZLatLng(latLng))
            }, 300)
        }
    }

    /**
     * Evaluated once when the fragment is constructed. It is false when no activityNavigator
     * exists.
     */
    internal val isFeatureEnabled = ActionHandlers.activityNavigator?.isEnabled() ?: false

    /**
     * Resets the bearing to north and keeps currentZoom, animating over 500 ms. It throws if the
     * map has not been set yet.
     */
    fun animateToLatLng(latLng: ZLatLng) {
        val pos = CameraPosition.Builder().target(latLng.toLatLng()).bearing(0f).zoom(currentZoom).build()
        map.animateCamera(newCameraPosition(pos), 500, null)
    }

    /**
     * Returns silently when not attached to an activity. It registers this fragment as an observer
     * before opening the location settings, so a fix that arrives later is delivered to
     * onLocationUpdated.
     */
    internal fun fetchCurrentLocation() {
        val act = activity ?: return
        hostRef?.get()?.mapCallbacks?.showLoadingText(ResourceUtils.getString(R.string.fetching_accurate_location))
        LocationCacheManager.getInstance().addDeviceLocationObserver(this)
        LocationCacheManager.getInstance().showLocationSettings(act)
    }

    /**
     * Ignores updates once the fragment is no longer added. It unregisters after the first fix, so
     * only one update moves the camera per fetch.
     */
    override fun onLocationUpdated(location: Location) {
        if (!isAdded) return
        showCurrentLocationPointer()
        animateToLatLng(ZLatLng(location.latitude, location.longitude))
        notifyCameraState(false)
        LocationCacheManager.getInstance().removeDeviceLocationObserver(this)
        hostRef?.get()?.mapCallbacks?.showLoadingText(ResourceUtils.getString(R.string.fetching_accurate_location))
    }

    /**
     * An error only unregisters the observer; the camera stays where it is and no message is
     * shown.
     */
    override fun onLocationError(errorMessage: String?) {
        LocationCacheManager.getInstance().removeDeviceLocationObserver(this)
    }

    override fun setupViews() {
    }

    override fun isLocationRequired() = false

    override fun refreshLocation() {

    }

    /**
     * Mutates the given params in place and returns them. For a 10 px parallax distance and a
     * 120×40 label, LEFT subtracts 130 from leftMargin and TOP subtracts 50 from topMargin. RIGHT
     * and BOTTOM only add the 10 px gap, because the label's top-left corner already sits at the
     * marker point.
     */
    fun offsetPoiPosition(params: FrameLayout.LayoutParams, shadowWidth: Int, shadowHeight: Int, orientation: POIOrientation): FrameLayout.LayoutParams {
        val parallaxDistance = ResourceUtils.getDimensionPixelSize(R.dimen.dimen_10)
        when (orientation) {
            TOP ->
                params.topMargin -= (shadowHeight + parallaxDistance)
            RIGHT ->
                params.leftMargin += parallaxDistance
            LEFT ->
                params.leftMargin -= (shadowWidth + parallaxDistance)
            BOTTOM ->
                params.topMargin += parallaxDistance
        }
        return params
    }

    @SuppressLint("MissingPermission")
    internal fun showCurrentLocationPointer() {
        if (activity == null || !isAdded)
            return
        if (::map.isInitialized) {
            map.isMyLocationEnabled = LocationCacheManager.isLocationModeOn && LocationCacheManager.hasFineLocationPermission()
        }
    }

    /**
     * Hides both the pin and its message, then restores only the pin after one second. The message
     * stays hidden until showPinMessageIfNeeded runs, and the restore is skipped if the fragment
     * is no longer added.
     */
    private fun hidePinTemporarily() {
        binding.pinMessageLayout.visibility = View.GONE
        binding.pinMapPin.visibility = View.GONE
        binding.root.postDelayed({
            if (!isAdded) {
                return@postDelayed
            }
            binding.pinMapPin.visibility = View.VISIBLE
        }, 1000)
    }

    @SuppressLint("ClickableViewAccessibility")
    internal fun setContentVisible(visible: Boolean) {
        if (visible) {
            binding.poiTitleContainer.setOnTouchListener(null)
            binding.content.visibility = View.VISIBLE
        } else {
            binding.content.visibility = View.GONE
            binding.poiTitleContainer.visibility = View.VISIBLE
            binding.poiTitleContainer.setOnTouchListener(PoiTouchListener)
        }
    }

    internal fun notifyCameraState(loading: Boolean) {
        hostRef?.get()?.mapCallbacks?.setLoading(loading)
    }

    internal fun notifyLocationChanged(latLng: ZLatLng) {
        hostRef?.get()?.mapCallbacks?.onLocationChanged(latLng)
    }

    /**
     * Shows the pin message at most once per drop, and only if it is unlocked and pinTitle has
     * non-empty text. The POI view is made visible in every case.
     */
    internal fun showPinMessageIfNeeded() {

        if (showPinMessage && !pinTitleLocked
                && !binding.pinTitle.getText().isNullOrEmpty()) {
            binding.pinMessageLayout.visibility = View.VISIBLE
            showPinMessage = false
        }
        poiView?.visibility = View.VISIBLE
    }

    /**
     * The v1/v2 view set is chosen first, so the shared view fields are non-null before the
     * observers below are registered.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The UI version comes from a config built from this fragment's arguments.
        mapUiV2 = q8.b0.a.starterConfigFromBundle(arguments).isMapUIV2
        if (mapUiV2) {
            ViewUtils.setRoundedRectangleBackground(binding.myLocationV2, ResourceUtils.getColor(R.color.sushi_white), ResourceUtils.getDimension(R.dimen.sushi_spacing_macro), ResourceUtils.getColor(R.color.sushi_red_500), ResourceUtils.getColor(R.color.sushi_grey_500))
            poiView = binding.poiLayoutV2
            poiTitlePinView = binding.poiTitlePinV2
            gpsMessageView = binding.gpsMessageLayoutV2
            gpsMessageTextView = binding.gpsMessageTextLayoutV2
            gpsMessageTitleView = binding.gpsMessageTitleV2
            gpsMessageSubtitleView = binding.gpsMessageSubtitleV2
            myLocationView = binding.myLocationV2
            binding.poiLayout.visibility = View.GONE
            binding.poiTitlePin.visibility = View.GONE
            binding.gpsMessageLayout.visibility = View.GONE
            binding.myLocation.visibility = View.GONE
            binding.leftIconContainer.visibility = View.GONE
            binding.mapToolbar.visibility = View.VISIBLE
        } else {
            // In v1, the my-location button is enlarged to 44 dp with red 22 sp text, but only
            // when the host reports that location is enabled.
            if (hostRef?.get()?.mapCallbacks?.isLocationEnabled() == true) {
                binding.myLocation.apply {
                    layoutParams.height = ResourceUtils.getDimensionPixelOffset(R.dimen.size_44)
                    layoutParams.width = ResourceUtils.getDimensionPixelOffset(R.dimen.size_44)
                    setTextColor(ResourceUtils.getColor(R.color.sushi_red_500))
                    textSize = 22f
                }
            }
            binding.pinMapPin.setImageResource(R.drawable.add_address_marker)
            poiView = binding.poiLayout
            poiTitlePinView = binding.poiTitlePin
            gpsMessageView = binding.gpsMessageLayout
            gpsMessageTextView = binding.gpsMessageTextLayout
            gpsMessageTitleView = binding.gpsMessageTitle
            gpsMessageSubtitleView = binding.gpsMessageSubtitle
            myLocationView = binding.myLocation
            binding.poiLayoutV2.visibility = View.GONE
            binding.poiTitlePinV2.visibility = View.GONE
            binding.gpsMessageLayoutV2.visibility = View.GONE
            binding.myLocationV2.visibility = View.GONE
            binding.mapToolbar.visibility = View.GONE
            binding.leftIconContainer.visibility = View.VISIBLE
            binding.mapToolbar.visibility = View.GONE
        }
        view?.setOnApplyWindowInsetsListener(LocationMapInsetsListener(this))

        // The cast throws if the child fragment under R.id.map is missing or is not a
        // CustomMapFragment. The map arrives later through MapReadyDelegate and MapReadyListener.
        val autoCompleteMapFragment = childFragmentManager.findFragmentById(R.id.map) as CustomMapFragment
        autoCompleteMapFragment.getMapAsync(MapReadyDelegate(autoCompleteMapFragment, MapReadyListener(this)))

        // These observers are tied to viewLifecycleOwner, so they stop with the view. If no host
        // is attached, none of them is registered.
        hostRef?.get()?.refreshTrigger?.observe(viewLifecycleOwner, LocationPinHideObserver(this))
        hostRef?.get()?.mapCallbacks?.getMapData()?.observe(viewLifecycleOwner, MapDataObserver(this))
        hostRef?.get()?.mapCallbacks?.getSnappingConfig()?.observe(viewLifecycleOwner, SnappingConfigObserver(this))
        hostRef?.get()?.mapCallbacks?.getBoundsData()?.observe(viewLifecycleOwner, MapBoundsObserver(this))
        hostRef?.get()?.getAddressState()?.observe(viewLifecycleOwner, PromptObserver(this))

        if (mapUiV2) {
            poiTitlePinView?.let {
                ViewUtils.setRoundedRectangleBackground(it, ResourceUtils.getColor(R.color.sushi_white), ResourceUtils.getDimension(R.dimen.sushi_spacing_alone), ResourceUtils.getColor(R.color.sushi_blue_500))
            }
        } else {
            poiTitlePinView?.let {
                ViewUtils.setRoundedBackground(it, ResourceUtils.getColor(R.color.sushi_black), ResourceUtils.getDimension(R.dimen.sushi_spacing_extra))
            }
        }
        // v2 uses the toolbar close button and v1 uses the left icon. Each gets a
        // LocationMapClickListener built with a different int.
        if (mapUiV2) {
            binding.toolbarClose.setOnClickListener(LocationMapClickListener(0, this))
        } else {
            binding.leftIcon.setOnClickListener(LocationMapClickListener(1, this))
        }

    }

    /**
     * For request code 1, RESULT_OK marks the map idle and starts a fetch that this fragment
     * observes. Any other code that LocationCacheManager accepts as usable starts a fetch there
     * without registering this fragment.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (!isAdded) return

        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                hostRef?.get()?.mapCallbacks?.setMapIdle(true)
                fetchCurrentLocation()
            } else if (LocationCacheManager.isLocationUsable(resultCode)) {
                LocationCacheManager.getInstance().startLocationFetch()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only the attaching context itself is checked, so a parent fragment implementing
        // LocationMapHost is not picked up.
        if (context is LocationMapHost) {
            hostRef = WeakReference(context)
        }
    }


    /**
     * Inflates with an AppTheme wrapper, whatever the activity's theme is. A fresh
     * MutableTextHolder is bound on every view creation.
     */
    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        val themedInflater = inflater.cloneInContext(ContextThemeWrapper(activity, R.style.AppTheme))
        binding = DataBindingUtil.inflate(themedInflater, R.layout.layout_location_map, parent, false)
        binding.lifecycleOwner = this
        viewmodel = MutableTextHolder()
        binding.viewmodel = viewmodel

        val view = binding.poiTitleContainer

        // The title container is made 100 px wider than the screen. The params are reassigned only
        // when the width differs, and the reassignment is what applies the new size.
        val wide = ViewUtils.getScreenWidth() + 100
        view?.apply {
            if (layoutParams != null && layoutParams.width != wide) {
                layoutParams.width = wide
                layoutParams = layoutParams
            }
        }

        return binding.root
    }

    /**
     * Unregistering here means a fetch still outstanding when the fragment dies is not delivered
     * to it.
     */
    override fun onDestroy() {
        super.onDestroy()
        LocationCacheManager.getInstance().removeDeviceLocationObserver(this)
    }

    /**
     * The child map fragment is removed before super.onDestroyView. commitAllowingStateLoss keeps
     * this from throwing when the state has already been saved.
     */
    override fun onDestroyView() {
        val fragment = childFragmentManager.findFragmentById(R.id.map)
        if (fragment != null) {
            val ft = childFragmentManager.beginTransaction()
            ft.remove(fragment)
            ft.commitAllowingStateLoss()
        }
        super.onDestroyView()
    }

    /**
     * After this, every host call becomes a no-op until the next onAttach.
     */
    override fun onDetach() {
        super.onDetach()
        hostRef = null
    }

    /**
     * Request code 3: a granted first result starts a fetch. A denial with a named permission
     * shows the rationale dialog under the same code. Empty results, as in a cancelled request, do
     * nothing.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (!isAdded) return

        if (requestCode == 3) {
            if (grantResults.size != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                fetchCurrentLocation()
            } else if (permissions.isNotEmpty()) {
                PermissionDialogHelper.showRationale(
                        PermissionHelper.PermissionRationale(permissions[0], requireActivity(), ResourceUtils.getString(R.string.rationale_location_permission)),
                        requireActivity(),
                        requestCode,
                        true,
                        null
                )
            }
        }
    }

    /**
     * Always returns false, so the touched view still handles the event. Each event (down, move,
     * up) posts its own delayed block. After 500 ms, the first marker whose view tag equals the
     * touched view's tag is panned to over 300 ms.
     */
    override fun onTouch(touchedView: View?, motionEvent: MotionEvent?): Boolean {

        touchHandler.postDelayed({
            var markerData: PoiMarker? = null
            for (poiMarker in poiMarkers) {
                if (poiMarker.view.tag == touchedView?.tag) {
                    markerData = poiMarker
                    break
                }
            }
            markerData?.apply {
                map.animateCamera(newLatLng(this.marker.position), 300, null)
            }
        }, 500)
        return false
    }

    companion object {
        /**
         * Mutable companion values. zoomCity is used only for the initial snap in
         * animateToLocation.
         */
        private var zoomCity = 16f
        internal var zoomStreet = 17f
        internal var zoomBlock = 18f

        /**
         * If the camera is already exactly on the target, it only hides the pin briefly and
         * reattaches the idle listener. Otherwise it snaps to zoom 16 with a -45° bearing and
         * hides the content. It schedules LocationMapDelayedRunnable for 1.5 s later, then queues
         * the rotate and zoom animations.
         */
        internal fun animateToLocation(fragment: LocationMapFragment, latLng: ZLatLng) {
            val target = fragment.map.cameraPosition?.target
            // Exact double equality: any difference in coordinates takes the full animation path.
            if (target != null && target.latitude == latLng.latitude && target.longitude == latLng.longitude) {
                fragment.hidePinTemporarily()
                fragment.map.setOnCameraIdleListener(fragment.cameraIdleListener)
                return
            }
            val pos = CameraPosition.Builder().target(latLng.toLatLng())
                    .bearing(-45f)
                    .zoom(zoomCity).build()
            fragment.map.moveCamera(newCameraPosition(pos))
            val rotated = CameraPosition.Builder().target(latLng.toLatLng()).bearing(0f).build()
            val focused = CameraPosition.Builder().target(latLng.toLatLng()).zoom(fragment.currentZoom).build()
            fragment.setContentVisible(false)
            fragment.binding.root.postDelayed(LocationMapDelayedRunnable(fragment), 1500)
            fragment.map.animateCamera(newCameraPosition(rotated), 500, null)
            fragment.map.animateCamera(newCameraPosition(focused), 1000, null)
            fragment.hidePinTemporarily()
            fragment.map.setOnCameraIdleListener(fragment.cameraIdleListener)
        }

        /**
         * Without fine permission it asks for it; with permission it goes straight to
         * fetchCurrentLocation. It does nothing when detached.
         */
        internal fun requestLocationIfEnabled(fragment: LocationMapFragment) {
            val activity = fragment.activity ?: return
            if (!LocationCacheManager.hasFineLocationPermission())
                PermissionHelper.requestLocationPermission(activity)
            else
                fragment.fetchCurrentLocation()
        }

        /**
         * For each marker, the label's top-left is anchored at the marker's screen point and
         * compared with the screen point of the camera target. Its stored orientation flips only
         * when the label has crossed that centre. Example: with the centre at x=540, a marker at
         * x=300 marked RIGHT flips to LEFT, and leftMargin becomes 300 minus width plus gap.
         */
        internal fun updatePoiMarkers(fragment: LocationMapFragment, markers: ArrayList<PoiMarker>) {
            markers.forEach {
                val point = fragment.map.projection.toScreenLocation(it.marker.position)
                val lp = it.view.layoutParams as FrameLayout.LayoutParams

                lp.leftMargin = point.x
                lp.topMargin = point.y

                it.marker.position
                val viewWidth = it.view.measuredWidth
                val viewHeight = it.view.measuredHeight

                val proj = fragment.map.projection
                val currentOffset = proj.toScreenLocation(fragment.map.cameraPosition.target)
                //left and right orientation of the view
                when {
                    // When no side has changed, the else branch reapplies the stored orientation.
                    // Margins are rebuilt from the raw point on every call, so offsets never
                    // accumulate.
                    lp.leftMargin <= currentOffset.x && it.leftRightOrientation === RIGHT -> {
                        it.leftRightOrientation = LEFT
                        fragment.offsetPoiPosition(lp, viewWidth, viewHeight, LEFT)
                    }
                    lp.leftMargin > currentOffset.x && it.leftRightOrientation === LEFT -> {
                        it.leftRightOrientation = RIGHT
                        fragment.offsetPoiPosition(lp, viewWidth, viewHeight, RIGHT)
                    }
                    else ->
                        fragment.offsetPoiPosition(lp, viewWidth, viewHeight, it.leftRightOrientation)
                }

                // top and bottom orientation of the view
                when {
                    // A label at or above the centre line is placed on TOP, and one below it on
                    // BOTTOM.
                    lp.topMargin <= currentOffset.y && it.topBottomOrientation === BOTTOM -> {
                        it.topBottomOrientation = TOP
                        fragment.offsetPoiPosition(lp, viewWidth, viewHeight, TOP)
                    }
                    lp.topMargin > currentOffset.y && it.topBottomOrientation === TOP -> {
                        it.topBottomOrientation = BOTTOM
                        fragment.offsetPoiPosition(lp, viewWidth, viewHeight, BOTTOM)
                    }
                    else ->
                        fragment.offsetPoiPosition(lp, viewWidth, viewHeight, it.topBottomOrientation)
                }

                //hides/displays the arrows on poi
                it.view.findViewById<ZImageView>(R.id.top_left_arrow).visibility = View.INVISIBLE
                it.view.findViewById<ZImageView>(R.id.top_right_arrow).visibility = View.INVISIBLE
                it.view.findViewById<ZImageView>(R.id.bottom_left_arrow).visibility = View.INVISIBLE
                it.view.findViewById<ZImageView>(R.id.bottom_right_arrow).visibility = View.INVISIBLE

                // The arrow on the corner facing the marker is shown. LEFT+TOP shows bottom_right,
                // LEFT+BOTTOM shows top_right, RIGHT+TOP shows bottom_left and RIGHT+BOTTOM shows
                // top_left.
                when {
                    it.leftRightOrientation === LEFT -> {
                        when {
                            it.topBottomOrientation === TOP -> it.view.findViewById<ZImageView>(R.id.bottom_right_arrow).visibility = View.VISIBLE
                            else -> it.view.findViewById<ZImageView>(R.id.top_right_arrow).visibility = View.VISIBLE
                        }
                    }
                    else -> {
                        when {
                            it.topBottomOrientation === TOP -> it.view.findViewById<ZImageView>(R.id.bottom_left_arrow).visibility = View.VISIBLE
                            else -> it.view.findViewById<ZImageView>(R.id.top_left_arrow).visibility = View.VISIBLE
                        }
                    }
                }
                // Reassigning the params is what applies the new margins.
                it.view.layoutParams = lp
                // A GONE label stays GONE; an INVISIBLE one becomes VISIBLE.
                it.view.visibility = if (it.view.visibility == View.GONE) View.GONE else View.VISIBLE
            }
        }

        /**
         * These accessors hand the fragment's lateinit fields to helper classes. Reading before
         * assignment throws.
         */
        internal fun getBinding(fragment: LocationMapFragment): LayoutLocationMapBinding {
            return fragment.binding
        }

        internal fun getMap(fragment: LocationMapFragment): GoogleMap {
            return fragment.map
        }

        internal fun setMap(fragment: LocationMapFragment, value: GoogleMap) {
            fragment.map = value
        }

        internal fun getViewModel(fragment: LocationMapFragment): MutableTextHolder {
            return fragment.viewmodel
        }
    }

    /**
     * Implemented by the attaching context and found in onAttach. refreshTrigger and
     * getAddressState are observed with view-lifetime observers.
     */
    interface LocationMapHost {
        val mapCallbacks: LocationMapCallbacks?
        fun getAddressState(): MutableLiveData<LocationMapFooter>?
        val refreshTrigger: LiveData<Void>?
    }

    /**
     * Within this class, the fragment calls setMapIdle, onLocationChanged, showLoadingText,
     * setLoading and isLocationEnabled. It also observes getMapData, getSnappingConfig and
     * getBoundsData.
     */
    interface LocationMapCallbacks {
        fun setMapIdle(isIdle: Boolean)
        fun onLocationChanged(location: ZLatLng)
        fun showLoadingText(message: String)
        fun setLoading(isLoading: Boolean)
        fun isLocationEnabled(): Boolean
        fun getMapData(): LiveData<MapData>
        fun getPinMessage(): LiveData<MessageData>?
        fun getAddressMessage(): LiveData<MessageData>?
        fun getSnappingConfig(): LiveData<ZomatoLocation.SnappingConfig>?
        fun getPoiList(): MutableLiveData<List<POIData>>
        fun getPinLocation(): LiveData<ZLatLng>?
        fun setPoiEnabled(isEnabled: Boolean)
        fun getZoomData(): LiveData<Int>?
        fun getBoundsData(): LiveData<LatLngBounds>
        fun showMessage(message: String?)
        fun getLocationResult(): LiveData<Pair<Location?, Boolean>>
    }

    /**
     * Pairs a map marker with its floating label view. The two orientations are mutable and
     * remembered between updatePoiMarkers calls, so a label flips side only when it crosses the
     * camera centre.
     */
    internal class PoiMarker(val marker: Marker,
                             val view: View,
                             var leftRightOrientation: POIOrientation,
                             var topBottomOrientation: POIOrientation, internal val promptData: promptMarkerData?)

    class promptMarkerData(val latLng: ZLatLng, val markerTag: TagData?)

    /**
     * The side of its marker on which a label sits. LEFT and RIGHT are stored in
     * leftRightOrientation, TOP and BOTTOM in topBottomOrientation.
     */
    enum class POIOrientation {
        TOP, RIGHT, LEFT, BOTTOM
    }

    /**
     * A stateless singleton that never consumes an event, so installing it on the title container
     * leaves touches to that view's normal handling.
     */
    object PoiTouchListener : View.OnTouchListener {
        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            return false
        }
    }

}
