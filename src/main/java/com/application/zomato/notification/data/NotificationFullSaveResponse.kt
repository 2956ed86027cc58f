/*
 * Models the JSON reply to saving notification settings: a status, a message and one save result
 * per setting, read from notification_settings.
 */
package com.application.zomato.notification.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * notificationSettings is a var and may be reassigned after parsing, unlike status and message.
 */
data class NotificationFullSaveResponse(
    @Expose @SerializedName("status")
    val status: String? = null,
    @Expose @SerializedName("message")
    val message: String? = null,
    @Expose @SerializedName("notification_settings")
    var notificationSettings: List<NotificationSaveStatus>? = null
) : Serializable
