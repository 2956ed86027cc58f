package com.application.zomato.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The notifications page: the notifications (raw JSON objects) and how many are unread. */
class ZNotificationCollection : Serializable {
    @Expose
    @SerializedName("notifications")
    var notifications: ArrayList<Map<String, Any>>? = null

    @Expose
    @SerializedName("unread_count")
    var unreadCount: Int = 0
}
