/*
 * Describes how the options list is shown; Gson keeps the options in the same order as the JSON
 * array.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ZiaViewContentDataOptionsInfo(

    @Expose
    @SerializedName("view")
    val view: String?,

    @Expose
    @SerializedName("options")
    val options: List<ZiaViewContentDataOptions>?
) : Serializable {

    companion object {
        /**
         * view stays a plain nullable String, so values other than this one pass through
         * unchecked.
         */
        const val VIEW_VALUE_VISIBLE = "visible"
    }


}
