/*
 * Holds an audio clip's duration from the duration JSON key, which is null when absent.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AudioAttributes(
        @SerializedName("duration") @Expose val duration: Int?
) : Serializable
