/*
 * Models a JSON envelope of status and message, with the notification preferences payload nested
 * under the fullResponse key.
 */
package com.application.zomato.notification.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field is nullable with a null default, so a missing key leaves null.
 */
data class NotificationFullPrefsResponse(
    @Expose @SerializedName("status")
    val status: String? = null,
    @Expose @SerializedName("message")
    val message: String? = null,
    @Expose @SerializedName("fullResponse")
    val fullResponse: NotificationPrefsResponse? = null
) : Serializable
