/*
 * One entry in the options list, marked by a numeric id and a string valueId, with a type string
 * and the content it displays.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ZiaViewContentDataOptions(
    @Expose
    @SerializedName("type")
    val type: String?,

    @Expose
    @SerializedName("id")
    val id: Long?,

    @Expose
    @SerializedName("valueId")
    val valueId: String?,

    @Expose
    @SerializedName("content")
    val content: ZiaViewContentData?
) : Serializable
