/*
 * Gson model of a card: an optional header text and a list of segments, where both the list and
 * each entry in it may be null.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.zomato.ui.atomiclib.data.text.TextData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ZiaBotCardResponse(
    @SerializedName("header")
    @Expose
    val header: TextData?,
    @SerializedName("segments")
    @Expose
    val segments: List<ZiaBotCardSegmentResponse?>?
) : Serializable
