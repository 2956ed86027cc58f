/*
 * Holds an uploaded audio clip's optional duration, written by Gson under the JSON key duration.
 */
package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AudioAttributes(
    @SerializedName(
        "duration",
    )
    @Expose
    val duration: Int?,
) : Serializable
