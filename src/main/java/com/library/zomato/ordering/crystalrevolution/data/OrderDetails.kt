/*
 * Holds an order's decoded JSON fields, including nested status, polling, MQTT and business type
 * objects, each read from the snake_case key in its annotation; any key absent from the JSON
 * leaves its field null.
 */
package com.library.zomato.ordering.crystalrevolution.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Java serialization of this object fails unless each non-null nested value is itself
 * serializable; the null default on crystalAddressId applies only when Kotlin code calls the
 * constructor.
 */
data class OrderDetails(
        @Expose @SerializedName("tab_id") val tabId: String?,
        @Expose @SerializedName("status") val status: OrderStatus?,
        @Expose @SerializedName("order_type") val orderType: String?,
        @Expose @SerializedName("res_id") val resId: Int?,
        @Expose @SerializedName("polling_data") val pollingData: PollingData?,
        @Expose @SerializedName("mqtt_data") val mqttData: MqttData?,
        @Expose @SerializedName("postback_params") val postbackParams: String?,
        @Expose @SerializedName("show_order_summary") val showOrderSummary: Boolean?,
        @Expose @SerializedName("business_type") val businessType: BusinessType?,
        @Expose @SerializedName("is_post_order_review_enabled") val isPostOrderReviewEnabled: Boolean?,
        @Expose @SerializedName("address_id") val crystalAddressId: Int? = null
) : Serializable
