/*
 * Outer envelope of the user-details fetch, carrying status and message strings alongside the
 * parsed response.
 */
package com.application.zomato.zomatoWallet.userdetails.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field is nullable, so a reply without a response object still parses.
 */
data class EvlaVikUserDetailsResponseContainer(
    @SerializedName("status")
    @Expose
    val status: String?,
    @SerializedName("message")
    @Expose
    val message: String?,
    @SerializedName("response")
    @Expose
    val response: EvlaVikUserDetailsResponse?
) : Serializable
