/*
 * Gson model of a reply that carries a status string and the payload token stored under the JSON
 * key "token".
 */
package com.library.zomato.chat.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class GetPayloadTokenResponse(
    @Expose
    @SerializedName("status")
    val status: String?,
    @Expose
    @SerializedName("token")
    val payloadToken: String?
) : Serializable
