/*
 * An integer status code plus a Long last-seen time, both null when the JSON omits them.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PresenceCurrentStatus(
    @Expose @SerializedName("status") val status:Int?,
    @Expose @SerializedName("lastSeenTime") val lastSeenTime:Long?
):Serializable
