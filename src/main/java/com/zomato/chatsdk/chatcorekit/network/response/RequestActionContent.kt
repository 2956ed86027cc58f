package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.google.gson.JsonObject

import java.io.Serializable

/**
 * Params holds only String values. Java serialization of this object also needs body to be
 * Serializable.
 */
data class RequestActionContent(
        @SerializedName("requestType")
        @Expose
        val requestType: String?,

        @SerializedName("url")
        @Expose
        val url: String?,

        @SerializedName("params")
        @Expose
        val params: HashMap<String, String>?,

        @SerializedName("body")
        @Expose
        val body: JsonObject?) : Serializable
