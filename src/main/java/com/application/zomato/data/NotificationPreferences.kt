package com.application.zomato.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The user's notification settings: whether push and e-mail notifications are on. */
class NotificationPreferences : Serializable {
    @Expose
    @SerializedName("push_enabled")
    var pushEnabled: Boolean = true

    @Expose
    @SerializedName("email_enabled")
    var emailEnabled: Boolean = true
}
