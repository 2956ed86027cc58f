/*
 * Wraps one internal message id, serialized by Gson under "internalMessageId" and
 * Java-serializable too.
 */
package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ZiaSubmitQuestionMessage(
    @Expose @SerializedName("internalMessageId") val internalMessageId: String
) : Serializable
