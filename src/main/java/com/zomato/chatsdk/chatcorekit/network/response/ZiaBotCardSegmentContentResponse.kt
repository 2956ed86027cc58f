/*
 * Gson model holding a segment's list of key/value items and a margin kept as a raw string; every
 * field is nullable.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ZiaBotCardSegmentContentResponse(@SerializedName("items") @Expose val items: List<ZiaBotCardSegmentContentItemResponse>?, @SerializedName("margin") @Expose val margin: String?) : Serializable
