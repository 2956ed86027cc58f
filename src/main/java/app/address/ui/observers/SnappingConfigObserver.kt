package app.address.ui.observers

import androidx.lifecycle.Observer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.location.LocationSnappingTracker
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.order.address.v2.views.LocationMapFragment
import com.zomato.commons.logging.ZCrashLogger
import app.location.LocationCacheManager
import app.location.core.LocationRequestConfig
import app.location.core.LocationSelector
import app.resources3.ResourceUtils
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import app.http.GsonHelper

class SnappingConfigObserver(internal val fragment: LocationMapFragment) :
    Observer<ZomatoLocation.SnappingConfig> {

  override fun onChanged(snappingConfig: ZomatoLocation.SnappingConfig) {
    // Stop once the fragment is detached or its activity is finishing or destroyed, since later
    // steps call requireActivity.
    if (!fragment.isAdded || fragment.activity == null || fragment.activity?.isFinishing == true ||
        fragment.activity?.isDestroyed == true
    )
      return
    val isLocationReady = LocationCacheManager.isLocationReady()
    if (isLocationReady && fragment.activity != null) {
      val host = fragment.hostRef?.get()
      host?.mapCallbacks?.showLoadingText(ResourceUtils.getString(R.string.fetching_accurate_location))
      host?.mapCallbacks?.setPoiEnabled(true)
      host?.mapCallbacks?.setMapIdle(true)
      fragment.isPinTitleLocked = true
      // Taken just before the request starts and handed to the listener.
      val requestStartTime = System.currentTimeMillis()
      // When the snapping config has no time, 5000 is used; only the accuracy picker chooses among
      // returned fixes.
      val config: LocationRequestConfig = LocationRequestConfig(
          10,
          snappingConfig.time ?: 5000L,
          100,
          1,
          SnapRequestCallback(this, snappingConfig),
          listOf<LocationSelector>(AccurateLocationPicker()),
          "")
      LocationCacheManager.getInstance().fetchDeviceLocation(
          fragment.requireActivity(),
          config,
          SnapLocationListener(fragment, requestStartTime, this, snappingConfig)
      )
    } else {
      try {
        // When location isn't ready, the tracked snapping configs are reported, and only if at
        // least one of them exists.
        if (LocationSnappingTracker.currentSnappedConfig != null ||
            LocationSnappingTracker.previousSnappedConfig != null ||
            LocationSnappingTracker.defaultSnappedConfig != null
        ) {
          val gson = GsonHelper.getGson()
          val builder = AnalyticsEvent.builder()
          builder.eventName = "LocationSnappingConfig"
          builder.var1 = gson.toJson(LocationSnappingTracker.currentSnappedConfig)
          builder.var2 = gson.toJson(LocationSnappingTracker.previousSnappedConfig)
          builder.var3 = gson.toJson(LocationSnappingTracker.defaultSnappedConfig)
          // A missing default config reports "false".
          builder.var4 = (LocationSnappingTracker.defaultSnappedConfig?.snapped ?: false).toString()
          AnalyticsTracker.trackEvent(builder.build(), "")
        }
      } catch (e: Exception) {
        // Serialization or tracking failures are logged, never thrown out of the observer.
        ZCrashLogger.logException(e)
      }
    }
  }
}
