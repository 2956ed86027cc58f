/*
 * Models an action as a type string plus content of any shape, and Gson parses it through
 * ZiaActionJsonDeserializer rather than its default field mapping.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.zomato.chatsdk.chatcorekit.network.deserializers.ZiaActionJsonDeserializer

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

import java.io.Serializable

@JsonAdapter(ZiaActionJsonDeserializer::class)
data class ZiaBaseAction(
        @Expose
        @SerializedName(TYPE)
        val type: String?,
        @Expose
        @SerializedName(CONTENT)
        val content: Any?) : Serializable {
    companion object {
        /**
         * TYPE and CONTENT serve as the serialized names of the two fields.
         */
        const val TYPE = "type"
        const val CONTENT = "content"
        /**
         * The known action type values; content is typed Any, so its shape has to be checked at
         * runtime.
         */
        const val TYPE_DEEPLINK = "deeplink"
        const val TYPE_TEXT = "text"
        const val TYPE_NORMAL = "normal"
        const val TYPE_CALL = "call"
    }
}
