/*
 * Reacts to a device location fix for a map-based address picker. If the pin is waiting on a fix,
 * and the fix is at least as precise as both the cached last fix and the configured threshold, the
 * map is animated to it. Otherwise the current camera target is taken as the location. Either way
 * a snapping record is stored in LocationSnappingTracker's shared state and sent as one analytics
 * event, together with the current and previous records. Most UI work goes through owner.fragment,
 * while fragment supplies the Context and the attached check.
 */
package app.address.ui.observers

import android.content.Context
import android.location.Location
import androidx.fragment.app.Fragment
import app.analytics.AnalyticsEvent
import app.http.GsonHelper
import app.location.LocationCacheManager
import app.location.core.LocationView
import app.resources3.ResourceUtils
import app.analytics.AnalyticsTracker
import com.google.android.gms.maps.model.LatLng
import com.library.zomato.ordering.R
import com.library.zomato.ordering.location.LocationSnappingTracker
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.order.address.v2.views.LocationMapFragment
import com.zomato.commons.ZLatLng
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.ui.android.utils.ViewUtils

class SnapLocationListener(
    val fragment: Fragment,
    val startTime: Long,
    val owner: SnappingConfigObserver,
    config: ZomatoLocation.SnappingConfig
) : LocationView {
    override fun getContext(): Context {
        // The !! throws if the fragment is not attached to an activity, so this must only be
        // called while it is attached.
        return fragment.activity!!
    }

    override fun onLocationReceived(location: Location) {
        // Map POIs are turned off before either branch runs.
        owner.fragment.hostRef?.get()?.mapCallbacks?.setPoiEnabled(false)
        // Android accuracy is a radius in meters, so a smaller value is better. Elvis binds
        // tighter than <=, so with no cached fix the comparison is against Float.MAX_VALUE and
        // always passes. A fix of 12 against a cached 20 also passes.
        val isLocationNewest = location.accuracy <=
                LocationCacheManager.instance.locationStore.lastLocation?.accuracy ?: Float.MAX_VALUE
        // A threshold of 0 turns this check off. With a threshold of 50, a fix of 30 passes and a
        // fix of 80 does not.
        val isLocationAccurate = LocationCacheManager.instance.accuracy == 0f ||
                location.accuracy <= LocationCacheManager.instance.accuracy
        // The map snaps to the fix only when all three conditions hold; any other case falls to
        // the camera-target branch.
        if (owner.fragment.pinTitleLocked && isLocationNewest && isLocationAccurate) {
            owner.fragment.animateToLatLng(ZLatLng(location.latitude, location.longitude))
            owner.fragment.notifyCameraState(false)
            owner.fragment.pinTitleLocked = false
            // The pin message is shown after a one-second delay, and the isAdded check skips it if
            // the fragment was removed in the meantime.
            owner.fragment.binding.root
                .postDelayed({
                    if (!fragment.isAdded) return@postDelayed
                    owner.fragment.showPinMessageIfNeeded()
                }, 1000.toLong())
            val lat = location.latitude.toDouble()
            val longt = location.longitude.toDouble()
            val acc = location.accuracy.toFloat()
            // Milliseconds from startTime to this fix.
            val lTime = System.currentTimeMillis() - startTime
            LocationSnappingTracker.defaultSnappedConfig =
                LocationSnappingTracker.SnappedLocConfig(lat, longt, acc, lTime, true)
            // Serialization or tracking errors are logged, so they cannot break the location
            // callback.
            try {
                if (LocationSnappingTracker.currentSnappedConfig != null || LocationSnappingTracker.previousSnappedConfig != null || LocationSnappingTracker.defaultSnappedConfig != null) {
                    val gson = GsonHelper.gson
                    val cSnapped =
                        gson.toJson(LocationSnappingTracker.currentSnappedConfig)
                    val pSnapped =
                        gson.toJson(LocationSnappingTracker.previousSnappedConfig)
                    val dSnapped =
                        gson.toJson(LocationSnappingTracker.defaultSnappedConfig)
                    val event = AnalyticsEvent.builder()
                    event.eventName = "LocationSnappingConfig"
                    event.var1 = cSnapped
                    event.var2 = pSnapped
                    event.var3 = dSnapped
                    // The snapped flag is sent as text, and a null record yields "false".
                    event.var4 = (LocationSnappingTracker.defaultSnappedConfig?.snapped ?: false).toString()
                    AnalyticsTracker.track(event.build(), "")
                }
            } catch (e: Exception) {
                ZCrashLogger.logException(e)
            }
            owner.fragment.hostRef?.get()?.mapCallbacks?.showLoadingText(
                ResourceUtils.getString(
                    R.string.fetching_accurate_location
                )
            )
        } else {
            // Fallback: the pin is unlocked and the location is wherever the camera currently
            // points.
            owner.fragment.pinTitleLocked = false
            val latLng: LatLng =
                LocationMapFragment.getMap(owner.fragment).cameraPosition.target
            owner.fragment.notifyLocationChanged(ZLatLng(latLng))
            owner.fragment.showPinMessageIfNeeded()
            val lTime = System.currentTimeMillis() - startTime
            // A failed snap is recorded with no coordinates and snapped set to false, so the event
            // keeps the same shape as on the success path.
            LocationSnappingTracker.defaultSnappedConfig =
                LocationSnappingTracker.SnappedLocConfig(null, null, null, lTime, false)
            try {
                if (LocationSnappingTracker.currentSnappedConfig != null || LocationSnappingTracker.previousSnappedConfig != null || LocationSnappingTracker.defaultSnappedConfig != null) {
                    val gson = GsonHelper.gson
                    val cSnapped =
                        gson.toJson(LocationSnappingTracker.currentSnappedConfig)
                    val pSnapped =
                        gson.toJson(LocationSnappingTracker.previousSnappedConfig)
                    val dSnapped =
                        gson.toJson(LocationSnappingTracker.defaultSnappedConfig)
                    val event = AnalyticsEvent.builder()
                    event.eventName = "LocationSnappingConfig"
                    event.var1 = cSnapped
                    event.var2 = pSnapped
                    event.var3 = dSnapped
                    event.var4 = (LocationSnappingTracker.defaultSnappedConfig?.snapped ?: false).toString()
                    AnalyticsTracker.track(event.build(), "")
                }
            } catch (e: Exception) {
                ZCrashLogger.logException(e)
            }
        }
        // Runs after both branches.
        owner.fragment.showCurrentLocationPointer()
    }

    override fun showErrorMessage(msg: String?) {
        // On error the pin is unlocked and POIs are disabled, as in the fix path, but nothing is
        // tracked.
        owner.fragment.pinTitleLocked = false
        owner.fragment.hostRef?.get()?.mapCallbacks?.setPoiEnabled(false)
    }

    override fun showLoader() {

    }

    override fun hideLoader() {

    }

    override fun showError() {

    }

}
