/*
 * Holds the four tracking lists that Gson fills from JSON, plus a tracked flag, and implements
 * TrackingProvider over them. Subclasses inherit these fields. extractAndSaveBaseTrackingData
 * copies another instance's values into this one, and the companion builds an anonymous instance
 * from given values.
 */
package com.zomato.ui.atomiclib.uitracking

import app.core.ui.atoms.tracking.TrackingProvider
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

abstract class BaseTrackingData : Serializable, TrackingProvider {

    /**
     * Gson reads this list from either the tracking_data or the tracking key, and writes it back
     * under tracking_data.
     */
    @SerializedName(alternate = ["tracking"], value = "tracking_data")
    @Expose
    override var trackingDataList: List<TrackingData>? = null

    @SerializedName(value = "clever_tap_tracking")
    @Expose
    override var cleverTapTrackingDataList: List<TrackingData>? = null

    @SerializedName(value = "apps_flyer_tracking")
    @Expose
    override var appsFlyerTrackingDataList: List<TrackingData>? = null

    @SerializedName(value = "app_events_metadata")
    @Expose
    override var appsEventMetaDataList: List<TrackingData>? = null

    /**
     * Unlike the lists, this flag has no serialized name or Expose annotation, and it starts
     * false.
     */
    override var isTracked: Boolean = false

    /**
     * Assigns references, so both objects then share the same list instances, and null lists on
     * the other instance overwrite any lists already set here.
     */
    fun extractAndSaveBaseTrackingData(baseTrackingData: BaseTrackingData) {
        this.trackingDataList = baseTrackingData.trackingDataList
        this.cleverTapTrackingDataList = baseTrackingData.cleverTapTrackingDataList
        this.appsFlyerTrackingDataList = baseTrackingData.appsFlyerTrackingDataList
        this.appsEventMetaDataList = baseTrackingData.appsEventMetaDataList
        this.isTracked = baseTrackingData.isTracked
    }

    companion object {
        fun getBaseTrackingDataObject(
            trackingDataList: List<TrackingData>? = null,
            cleverTapTrackingDataList: List<TrackingData>? = null,
            appsFlyerTrackingDataList: List<TrackingData>? = null,
            appsEventMetaDataList: List<TrackingData>? = null,
            isTracked: Boolean = false
        ): BaseTrackingData {
            return object : BaseTrackingData() {
                override var trackingDataList: List<TrackingData>? = trackingDataList
                override var cleverTapTrackingDataList: List<TrackingData>? = cleverTapTrackingDataList
                override var appsFlyerTrackingDataList: List<TrackingData>? = appsFlyerTrackingDataList
                override var appsEventMetaDataList: List<TrackingData>? = appsEventMetaDataList
                override var isTracked: Boolean = isTracked
            }
        }
    }

    /**
     * Both return false, so impression and click tracking stay on unless a subclass overrides
     * them.
     */
    override fun disableImpressionTracking(): Boolean = false

    override fun disableClickTracking(): Boolean = false

}
