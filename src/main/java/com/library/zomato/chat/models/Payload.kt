/*
 * Gson model of the user data nested inside Token's payload.
 */
package com.library.zomato.chat.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * A fractional or non-numeric client_id makes Gson throw while parsing.
 */
data class Payload(
    @Expose
    @SerializedName("uid")
    val userId: String?,
    @Expose
    @SerializedName("client_id")
    val clientId: Int?,
    @Expose
    @SerializedName("display_name")
    val displayName: String?
) : Serializable
