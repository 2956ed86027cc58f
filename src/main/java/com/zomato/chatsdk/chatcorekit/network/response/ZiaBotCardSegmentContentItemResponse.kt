/*
 * Gson model of one entry in a segment content's items list: a key text and a value text, either
 * of which may be null when absent.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.zomato.ui.atomiclib.data.text.TextData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ZiaBotCardSegmentContentItemResponse(
        @SerializedName("key") @Expose
        val key: TextData?,
        @SerializedName("value") @Expose
        val value: TextData?
) : Serializable
