/*
 * Gson model for a meta action's content: a key, optional buttons and text labels, and a string
 * value. All fields are nullable because Gson leaves absent JSON keys as null.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.zomato.ui.atomiclib.data.text.TextData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ZiaMetaBaseActionContent(
    @SerializedName("content_meta_key")
    @Expose
    val content_meta_key:String?,
    @SerializedName("buttons")
    @Expose
    val buttons :List<ZiaViewContentButton>?,
    @SerializedName("labels")
    @Expose
    val labels : List<TextData>?,
    @SerializedName("value")
    @Expose
    val value: String?) : Serializable {

    companion object {
        /**
         * The value is the same text as the constant's name. It is the only key named here.
         */
        const val meta_key_1 = "meta_key_1"
    }
}
