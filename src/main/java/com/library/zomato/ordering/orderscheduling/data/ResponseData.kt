/*
 * Top-level scheduling response: a header, two buttons, the config and the list of ScheduleData
 * items. Every field is nullable, so a partial payload still parses. It also acts as a
 * TrackingProvider, whose main tracking list comes from tracking_data.
 */
package com.library.zomato.ordering.orderscheduling.data

import app.core.ui.atoms.tracking.TrackingProvider
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.lib.data.action.HeaderData
import java.io.Serializable

data class ResponseData(
        @SerializedName("header")
        @Expose
        val header: HeaderData?,

        @SerializedName("positive_button")
        @Expose
        val primaryButton: ButtonData?,

        @SerializedName("negative_button")
        @Expose
        val secondaryButton: ButtonData?,

        @SerializedName("config")
        @Expose
        val config: OrderScheduleConfigData?,

        @SerializedName("items")
        @Expose
        val items: List<ScheduleData>?,

        @SerializedName("tracking_data")
        @Expose
        override val trackingDataList: List<TrackingData>?,

        override val cleverTapTrackingDataList: List<TrackingData>?,

        override val appsFlyerTrackingDataList: List<TrackingData>?,

        override val appsEventMetaDataList: List<TrackingData>? = null,

        override var isTracked: Boolean = false

) : Serializable, TrackingProvider {
    /**
     * Both overrides return false, so click and impression tracking stay enabled.
     */
    override fun disableClickTracking(): Boolean = false
    override fun disableImpressionTracking(): Boolean = false
}
