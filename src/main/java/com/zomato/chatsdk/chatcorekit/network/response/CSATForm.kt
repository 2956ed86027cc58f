/*
 * Models a CSAT form reply: a success flag, whether the CSAT should be shown, and its feedback.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Both flags are nullable Booleans, so callers must handle null as well as true and false.
 */
data class CSATForm(
    @Expose @SerializedName("success") val success: Boolean?,
    @Expose @SerializedName("shouldShowCsat") val shouldShowCsat: Boolean?,
    @Expose @SerializedName("feedback") val feedback: Feedback?
) : Serializable
