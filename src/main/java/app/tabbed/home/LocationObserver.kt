/*
 * Reacts to new home data in four steps. It stores the server's GPS snapping config and may start
 * a device location fetch tuned to it. It syncs the voice button texts into preferences. It then
 * sizes the floating picture-in-picture container and schedules it to show. Null data does
 * nothing. The activity's view model, binding and handler are read, and its floatingViewData,
 * mediaOverlay and pipView fields are written.
 */
package app.tabbed.home

import android.view.View
import app.location.LocationCacheManager
import app.location.LocationCacheState
import app.location.core.LocationRequestConfig
import app.location.core.LocationSelector
import app.address.ui.observers.AccurateLocationPicker as PrimaryLocationSelector
import app.location.tracking.selectors.SecondaryLocationSelector
import app.resources3.PrefsHelper
import app.session.SessionUtils
import com.application.zomato.tabbed.data.HomeData
import com.application.zomato.tabbed.home.HomeActivity
import com.library.zomato.ordering.home.data.MediaOverlay
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.zomato.ui.atomiclib.utils.getScreenHeight
import com.zomato.ui.atomiclib.utils.getScreenWidth
import com.zomato.ui.lib.data.media.Media
import com.zomato.ui.lib.data.video.DIMENSION_RATIO_TYPE
import com.zomato.ui.lib.data.video.NetworkVideoData
import androidx.lifecycle.Observer

class LocationObserver(private val activity: HomeActivity) : Observer<Any?> {

    override fun onChanged(data: Any?) {
        (data as HomeData?)?.let { homeData ->
            homeData.location?.gpsSnappingConfig?.let {
                // Saved in the shared location store only when the response has one; an absent
                // config leaves the earlier value in place.
                LocationCacheManager.instance.locationStore.gpsSnappingConfig = it
            }
            // Picks a home snapping rule for the current accuracy, converted to an Int; a null
            // result skips the fetch below.
            val snappingConfig = ZomatoLocation.GPSSnappingConfig.findFirstSnappingConfig(
                    LocationCacheManager.instance.accuracy.toInt(), homeData.location?.gpsSnappingConfig?.homeConfig)
            // Fetches only with fine location permission, GPS enabled and the location cache state
            // off.
            if (snappingConfig != null && LocationCacheManager.hasFineLocationPermission()
                    && LocationCacheManager.isGpsProviderEnabled && !LocationCacheState.cacheEnabled) {
                // The time comes from the rule, or 10000 when the rule gives none. Results pass an
                // accuracy filter built from the same rule and then two selectors, and the
                // callback receives the rule too.
                LocationCacheManager.instance.fetchDeviceLocation(activity, LocationRequestConfig(
                        5,
                        snappingConfig.time ?: 10000L,
                        100,
                        1,
                        AccuracyLocationFilter(snappingConfig),
                        listOf<LocationSelector>(PrimaryLocationSelector(), SecondaryLocationSelector()),
                        "locationNotFetchedFromSystem"),
                        LocationSnappingCallback(snappingConfig, activity))
            }
            val voiceData = homeData.voiceButtonConfig
            val keys = listOf("location", "menu", "search")
            val keysInHome = listOf("micLocation", "micMenu", "micSearch")
            // Walks the two lists in step, so location maps to micLocation, menu to micMenu and
            // search to micSearch. A missing entry or missing text removes the stored key;
            // otherwise its text is saved.
            keys.forEachIndexed { index: Int, s: String ->
                when (val text = voiceData?.get(s)?.text) {
                    null -> PrefsHelper.remove(keysInHome[index])
                    else -> SessionUtils.putString(keysInHome[index], text)
                }
            }
            activity.floatingViewData = activity.viewModel.tabFloatingViewData
            // Only a MediaOverlay is kept; any other floating view type leaves mediaOverlay null
            // and skips the video setup.
            activity.mediaOverlay = activity.viewModel.tabFloatingViewData?.floatingViewData as? MediaOverlay
            ((activity.mediaOverlay?.media as? Media)?.mediaData as? NetworkVideoData)?.let {
                val ratio = activity.mediaOverlay?.collapsedData?.collapsedDimenRatio
                val aspectRatio = it.aspectRatio
                activity.pipView = (activity.binding).floatingPipContainer.root.apply {
                    // For the width type, width is ratio times screen width and height is that
                    // width divided by the aspect ratio. For example, 0.4 on a 1080 px wide screen
                    // with aspect 16/9 gives 432 by 243. Otherwise the ratio scales screen height.
                    // With no ratio, the container is hidden.
                    if (ratio?.ratio != null && ratio.ratio != null) {
                        if (ratio.type == DIMENSION_RATIO_TYPE.width.name) {
                            layoutParams.width = (ratio.ratio!! * context.getScreenWidth()).toInt()
                            layoutParams.height = (ratio.ratio!! * context.getScreenWidth() / aspectRatio).toInt()
                        } else {
                            layoutParams.width = (aspectRatio * (ratio.ratio!! * context.getScreenHeight())).toInt()
                            layoutParams.height = (ratio.ratio!! * context.getScreenHeight()).toInt()
                        }
                    } else {
                        visibility = View.GONE
                    }
                }
                // Schedules PipShowRunnable 200 ms later, even when the container was just hidden.
                activity.handler.postDelayed(PipShowRunnable(it, activity), 200)
            }
        }
    }

}
