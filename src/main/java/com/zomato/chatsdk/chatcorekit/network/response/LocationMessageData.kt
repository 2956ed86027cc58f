/*
 * Describes a location message: a content string, latitude and longitude as nullable doubles, and
 * a url. A missing coordinate stays null rather than becoming zero, so it can be told apart from a
 * real zero.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LocationMessageData(
    @SerializedName("content")
    @Expose
    val content: String?,

    @SerializedName("latitude")
    @Expose
    val latitude: Double?,

    @SerializedName("longitude")
    @Expose
    val longitude: Double?,

    @SerializedName("url")
    @Expose
    val url: String?
) : Serializable
