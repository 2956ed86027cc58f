/*
 * Records one API call's path, HTTP status code and latency as a Gson-parsed, serializable value.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The JSON key http_code fills the code property.
 */
data class ApiCallMetaData(
        @SerializedName("path") @Expose val path: String?,
        @SerializedName("http_code") @Expose val code: Int?,
        @SerializedName("latency") @Expose val latency: Long?) : Serializable
