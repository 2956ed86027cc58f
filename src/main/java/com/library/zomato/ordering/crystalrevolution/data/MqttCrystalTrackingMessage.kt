/*
 * Wraps a tracking message whose payload sits under the JSON key order_tracking, and the payload
 * stays null when that key is missing.
 */
package com.library.zomato.ordering.crystalrevolution.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MqttCrystalTrackingMessage(
    @Expose
    @SerializedName("order_tracking")
    val mqttCrystalTrackingMessagePayload: MqttCrystalTrackingMessagePayload?
) : Serializable
