package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose as a
import com.google.gson.annotations.SerializedName as c
import java.io.Serializable

/**
 * data is typed Any?, so Java serialization fails unless the value held is Serializable.
 */
data class MessageBodyContent(
        @a
        @c(VERSION)
        val version: Int?,
        @a
        @c(DATA)
        val data: Any?
) : Serializable {

    companion object MessageBodyContentCompanion {
        const val VERSION = "version"
        const val DATA = "data"
    }
}
