/*
 * Wraps a chat message for MQTT: a type tag, an id, a string timestamp and a body that is already
 * serialized to a string.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The Kotlin defaults for type and id apply when it is built in code, so callers then pass only
 * timestamp and data.
 */
data class MqttSuperPayload(
    @Expose @SerializedName(value = "type") val type: String = TYPE_CHAT,
    @Expose @SerializedName(value = "id") val id: String? = ID_DUMMY,
    @Expose @SerializedName(value = "timeStamp") val timestamp: String?,
    @Expose @SerializedName(value = "data") val data: String?
) : Serializable {
    companion object {
        const val TYPE_CHAT = "chat"
        const val ID_DUMMY = ""
    }
}
