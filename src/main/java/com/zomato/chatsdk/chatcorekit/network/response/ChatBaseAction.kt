/*
 * Describes a chat action as a type string plus untyped content, with Gson handing its parsing to
 * ChatActionJsonDeserializer.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.zomato.chatsdk.chatcorekit.network.deserializers.ChatActionJsonDeserializer
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * This adapter builds the whole object, so content takes whatever concrete type the deserializer
 * produces.
 */
@JsonAdapter(ChatActionJsonDeserializer::class)
data class ChatBaseAction(
        @Expose @SerializedName(TYPE) val type: String?,
        @Expose @SerializedName(CONTENT) val content: Any?
) : Serializable{
        companion object {
                /**
                 * TYPE and CONTENT also serve as the JSON keys of the two properties, so renaming
                 * them changes the wire format.
                 */
                const val TYPE = "type"
                const val CONTENT = "content"
                const val BOTTOM_SHEET = "bottomSheet"
                const val REQUEST = "request"
        }
}
