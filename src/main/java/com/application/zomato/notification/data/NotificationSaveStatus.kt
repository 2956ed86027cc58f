/*
 * Pairs a setting id with the Boolean result of saving it, as one notification_settings entry.
 */
package com.application.zomato.notification.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class NotificationSaveStatus(
    @Expose @SerializedName("status")
    val status: Boolean? = null,
    @Expose @SerializedName("id")
    val id: String? = null
) : Serializable
