/*
 * Gson envelope that wraps a POCResponse with a status string and a message.
 */
package com.library.zomato.ordering.dranovik.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * All three fields are optional, so callers must null-check response even when status is present.
 */
data class POCResponseContainer(
        @SerializedName("status") @Expose val status: String? = null,
        @SerializedName("response") @Expose val response: POCResponse? = null,
        @SerializedName("message") @Expose val message: String? = null
) : Serializable
