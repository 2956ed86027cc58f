/*
 * Holds one action bar entry as read by Gson: a title, a click action, an icon and a notification
 * badge. Each field is nullable and stays null when its key is missing.
 */
package com.library.zomato.ordering.views.actionBar

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.data.NotificationBadgeData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData

data class ActionBarItemData(

    @Expose @SerializedName("title") val title: TextData?,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData?,
    @Expose @SerializedName("icon") val icon: IconData?,
    @Expose @SerializedName("notification_badge") val notificationBadge: NotificationBadgeData?,
)
