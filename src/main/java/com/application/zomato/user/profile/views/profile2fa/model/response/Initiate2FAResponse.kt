/*
 * Holds the server's reply to starting two-factor authentication: a status and message, display
 * text for the header, title, subtitle and button, and the results under the data key.
 */
package com.application.zomato.user.profile.views.profile2fa.model.response

import com.zomato.ui.atomiclib.data.text.TextData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * No field has a default, so callers must pass all seven; every type is nullable, so a missing key
 * can be held as null.
 */
data class Initiate2FAResponse(
        @Expose
        @SerializedName("status")
        val status: String?,
    @Expose
    @SerializedName("message")
    val message: String?,
    @Expose
    @SerializedName("header")
    val header: SFAHeader?,
    @Expose
    @SerializedName("title")
    val title: TextData?,
    @Expose
    @SerializedName("subtitle")
    val subtitle: TextData?,
    @Expose
    @SerializedName("button")
    val button: TextData?,
    @Expose
    @SerializedName("data")
    val sfaResults: SFAResults?,
):Serializable
