/*
 * Pairs a content version number with an untyped data payload.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Because data is typed Any, reflective Gson parsing yields generic maps, lists, strings or
 * numbers that callers must check and cast.
 */
data class MessageBodyContent(
        @Expose
        @SerializedName(VERSION)
        val version: Int?,
        @Expose
        @SerializedName(DATA)
        val data: Any?
) : Serializable {

    companion object MessageBodyContentCompanion {
        const val VERSION = "version"
        const val DATA = "data"
    }
}
