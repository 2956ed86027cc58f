package com.application.zomato.notification

import com.application.zomato.notification.data.NotificationToggleItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.searchv14.goldtoggle.ToggleData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** One category of the notification preferences answer: its texts, its own toggle and its item toggles. */
class NotificationPrefsCategory : Serializable {
    @Expose @SerializedName("title")
    var title: TextData? = null

    @Expose @SerializedName("subtitle")
    var subtitle: TextData? = null

    @Expose @SerializedName("toggle")
    var headerToggle: ToggleData? = null

    @Expose @SerializedName("items")
    var items: List<NotificationToggleItem>? = null
}
