/*
 * Gson-mapped action carrying a type tag and an untyped content payload.
 */
package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Because content is declared Any?, Gson writes it using its runtime class.
 */
data class ZiaOptionInputRequestAction(@Expose @SerializedName("type") val type: String, @Expose @SerializedName("content") val content: Any?) : Serializable {

    companion object {
        const val TYPE_STEPPER = "stepper"
        const val TYPE_TEXT = "text"
    }
}
