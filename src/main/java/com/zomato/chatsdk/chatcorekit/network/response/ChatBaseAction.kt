package com.zomato.chatsdk.chatcorekit.network.response

import com.zomato.chatsdk.chatcorekit.network.deserializers.ChatActionJsonDeserializer
import com.google.gson.annotations.Expose as a
import com.google.gson.annotations.JsonAdapter as b
import com.google.gson.annotations.SerializedName as c
import java.io.Serializable

@b(ChatActionJsonDeserializer::class)
data class ChatBaseAction(
        @a @c(TYPE) val type: String?,
        @a @c(CONTENT) val content: Any?
) : Serializable{
        companion object {
                /**
                 * TYPE and CONTENT are also the names passed to the field annotations above.
                 */
                const val TYPE = "type"
                const val CONTENT = "content"
                const val BOTTOM_SHEET = "bottomSheet"
                const val REQUEST = "request"
        }
}
