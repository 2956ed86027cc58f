/*
 * Identifies a message by its conversation ID and internal message ID, as parsed from JSON.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The JSON keys end in an uppercase ID, while the properties use Id.
 */
data class BlueTickMessage(
    @SerializedName("conversationID") @Expose val conversationId: String?,
    @SerializedName("internalMessageID") @Expose val internalMessageId: String?) : Serializable
