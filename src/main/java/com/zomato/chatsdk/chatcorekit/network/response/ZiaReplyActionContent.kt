/*
 * Gson model that carries only a status string for a reply action. STATUS_HIDDEN is the one status
 * value named here.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ZiaReplyActionContent(
    @SerializedName("status")
    @Expose
    val status: String?
    ) : Serializable {

    companion object {
         const val STATUS_HIDDEN = "hidden"
    }

}
