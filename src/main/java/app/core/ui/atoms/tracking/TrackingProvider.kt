/*
 * Contract for items carrying tracking data for several analytics channels, a flag marking them
 * already tracked, and opt-outs for impression and click tracking.
 */
package app.core.ui.atoms.tracking

import com.zomato.ui.atomiclib.uitracking.TrackingData

interface TrackingProvider {
    val trackingDataList: List<TrackingData>?
    var isTracked: Boolean
    val appsFlyerTrackingDataList: List<TrackingData>?
    val appsEventMetaDataList: List<TrackingData>?
    val cleverTapTrackingDataList: List<TrackingData>?
    fun disableImpressionTracking(): Boolean
    fun disableClickTracking(): Boolean
}
