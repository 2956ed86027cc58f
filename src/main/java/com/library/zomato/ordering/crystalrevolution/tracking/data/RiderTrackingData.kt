package com.library.zomato.ordering.crystalrevolution.tracking.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One rider-position report of the order tracking page, sent as JSON in a tracking event: the
 * order status, the rider's position (as text), the drawn route and the info text shown, and
 * whether the position was verified.
 */
data class RiderTrackingData(
    @Expose @SerializedName("order_status") val orderStatus: String?,
    @Expose @SerializedName("latitude") val latitude: String?,
    @Expose @SerializedName("longitude") val longitude: String?,
    @Expose @SerializedName("polyline") val polyline: String?,
    @Expose @SerializedName("info_text") val infoText: String?,
    @Expose @SerializedName("verified") val verified: Boolean?
) : Serializable
