/*
 * A serializable record of one queued message. It holds the message text, optional bot answer
 * data, whether it is the primary message, the id of its parent message and a TTL value, all
 * mapped to JSON keys for Gson.
 */
package com.zomato.chatsdk.repositories.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.chatsdk.chatcorekit.network.request.BotAnswerBluePrint
import java.io.Serializable

/**
 * isPrimaryMessage defaults to false, so callers may omit it. The TTL value uses the upper-case
 * JSON key TTL, unlike the camel-case keys of the other fields.
 */
data class ZiaMessageQueueData(
    @SerializedName("text")
    @Expose val text: String,
    @SerializedName("ziaOptionData")
    @Expose var ziaOptionData: BotAnswerBluePrint?,
    @SerializedName("isPrimaryMessage")
    @Expose var isPrimaryMessage: Boolean = false,
    @SerializedName("associatedParentMessageId")
    @Expose val associatedParentMessageId: String?,
    @SerializedName("TTL")
    @Expose val ttl: Long?
) : Serializable
