/*
 * Parses a reply that carries a success flag and a url. Both are nullable, so callers must check
 * each before use.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LocationImageResponse(
    @SerializedName("success") @Expose val success: Boolean?,
    @SerializedName("url") @Expose val url: String?
) : Serializable
