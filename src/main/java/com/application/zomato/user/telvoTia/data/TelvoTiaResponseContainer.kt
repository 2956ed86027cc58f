/*
 * Envelope that pairs a TelvoTiaResponse with a status string and a message. Any of the three is
 * null when missing from the JSON.
 */
package com.application.zomato.user.telvoTia.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TelvoTiaResponseContainer(
    @Expose @SerializedName("status") val status: String? = null,
    @Expose @SerializedName("response") val response: TelvoTiaResponse? = null,
    @Expose @SerializedName("message") val message: String? = null
) : Serializable
