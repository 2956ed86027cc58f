/*
 * Holds one MQTT message as a type string plus a payload of any shape. Gson builds it through a
 * custom deserializer, not field by field.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.chatsdk.chatcorekit.network.deserializers.MqttMessageJsonDeserializer
import java.io.Serializable

/**
 * Gson sends all parsing of this class to MqttMessageJsonDeserializer, so the runtime class of
 * data depends on that deserializer.
 */
@JsonAdapter(MqttMessageJsonDeserializer::class)
data class MqttMessageData(
    @Expose @SerializedName(value = DATA) val data: Any?,
    @Expose @SerializedName(value = TYPE) val type: String?
) : Serializable {
    /**
     * Shared JSON key names used by the annotations above.
     */
    companion object {
        const val DATA = "data"
        const val TYPE = "type"
    }
}
