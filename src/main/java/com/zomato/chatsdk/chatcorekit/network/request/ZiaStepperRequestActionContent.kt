/*
 * Single-integer payload that Gson serializes as a JSON object with key "value".
 */
package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ZiaStepperRequestActionContent(
    @Expose @SerializedName("value") val value: Int
) : Serializable
