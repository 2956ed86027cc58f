package com.application.zomato.zomatoWallet.userdetails.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The same status and message envelope as EvlaVikUserDetailsResponseContainer, but around the
 * submit result. Every field is nullable.
 */
data class EvlaVikUserDetailsSubmitResponseContainer(
        @SerializedName("status")
        @Expose
        val status: String?,
        @SerializedName("message")
        @Expose
        val message: String?,
        @SerializedName("response")
        @Expose
        val response: EvlaVikUserDetailsSubmitResponse?

) : Serializable
