/*
 * Models a receipts-event reply with a nullable success flag and a Long timestamp, each filled by
 * Gson from the JSON key of the same name and left null when missing.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ReceiptsEventsResponse(
    @SerializedName("success")
    @Expose
    val success: Boolean?,

    @SerializedName("timestamp")
    @Expose
    val timestamp: Long?
) : Serializable
