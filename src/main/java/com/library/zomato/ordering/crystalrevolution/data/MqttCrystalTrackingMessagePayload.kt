/*
 * Holds one tracking update that Gson decodes from JSON: status texts, a progress value, map
 * markers and paths, state configs, and a title and subtitle in pipData. Each property reads the
 * key in its @SerializedName, so renaming a Kotlin property is harmless but changing a key string
 * breaks decoding. Every property is nullable because missing keys stay null.
 */
package com.library.zomato.ordering.crystalrevolution.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Each status text and the right tag text has its own _v2 key, decoded alongside it. stateConfigs
 * reads the key "v16", not a key matching its name.
 */
data class MqttCrystalTrackingMessagePayload(
    @SerializedName("order_status_title")
    @Expose
    val orderStatusTitle: String?,
    @SerializedName("order_status_title_v2")
    @Expose
    val orderStatusTitleV2: String?,
    @SerializedName("order_status_subtitle1")
    @Expose
    val orderStatusSubtitle1: String?,
    @SerializedName("order_status_subtitle1_v2")
    @Expose
    val orderStatusSubtitle1v2: String?,
    @SerializedName("order_status_subtitle2")
    @Expose
    val orderStatusSubtitle2: String?,
    @SerializedName("order_status_subtitle2_v2")
    @Expose
    val orderStatusSubtitle2v2: String?,
    @SerializedName("order_status_subtitle3")
    @Expose
    val orderStatusSubtitle3: String?,
    @SerializedName("order_status_subtitle3_v2")
    @Expose
    val orderStatusSubtitle3v2: String?,
    @SerializedName("order_status_right_tag_text")
    @Expose
    val orderStatusRightTagText: String?,
    @SerializedName("order_status_right_tag_text_v2")
    @Expose
    val orderStatusRightTagTextV2: String?,
    @SerializedName("progress")
    @Expose
    val progress: Int?,
    @SerializedName("enable_smoothening")
    @Expose
    val shouldEnableSmoothening: Boolean?,
    @SerializedName("markers")
    @Expose
    val markers: ArrayList<MarkerData>?,
    @SerializedName("paths")
    @Expose
    val paths: ArrayList<MapPathData>?,
    @SerializedName("v16")
    @Expose
    val stateConfigs: List<MQTTStateConfigData>?,
    @SerializedName("pip_data")
    @Expose
    val pipData: MqttPIPData?
) : Serializable
