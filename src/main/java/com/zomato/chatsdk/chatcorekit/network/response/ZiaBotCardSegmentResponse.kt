/*
 * Holds one card segment as a type string plus untyped content; Gson reads it through the class
 * named in @JsonAdapter rather than by field reflection.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.zomato.chatsdk.chatcorekit.network.deserializers.ZiaCardJsonDeserializer
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Because content is declared Any?, its runtime type is whatever ZiaCardJsonDeserializer builds,
 * so callers must check or cast it before use.
 */
@JsonAdapter(ZiaCardJsonDeserializer::class)
data class ZiaBotCardSegmentResponse(
        @SerializedName("content") @Expose
        val content: Any?,
        @SerializedName("type") @Expose
        val type: String?
) : Serializable {
    companion object {
        const val content = "content"
        const val type = "type"
    }
}
