/*
 * Carries one option's action, id, type and valueId for Gson.
 */
package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Options (
    @Expose @SerializedName("action")
    val action: Any?,

    @Expose @SerializedName("id")
    val id: Long,

    @Expose @SerializedName("type")
    val type: String,

    @Expose @SerializedName("valueId")
    val valueId: String
): Serializable {
    companion object {
        /**
         * Value meant for the type field.
         */
        const val TYPE_NORMAL = "normal"
    }
}
