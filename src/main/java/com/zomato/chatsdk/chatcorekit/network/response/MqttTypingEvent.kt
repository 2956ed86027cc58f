/*
 * A typing notice from one user, identified by user id, client id and name, that says whether they
 * started or stopped typing.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MqttTypingEvent(
    @Expose @SerializedName(value = "type") val type: String?,
    @Expose @SerializedName(value = "userId") val userId: String?,
    @Expose @SerializedName(value = "clientId") val clientId: Int?,
    @Expose @SerializedName(value = "name") val name: String?
) : Serializable {
    /**
     * Type values this class names; type is a plain nullable String, so other values are not
     * rejected when parsed.
     */
    companion object {
        const val TYPE_TYPING_START = "start"
        const val TYPE_TYPING_END = "end"
    }
}
