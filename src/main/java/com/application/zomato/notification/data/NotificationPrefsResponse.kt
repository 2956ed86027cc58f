/*
 * Maps the notification preferences payload from JSON: the category list comes from the data key
 * and the header from the header key.
 */
package com.application.zomato.notification.data

import com.application.zomato.notification.NotificationPrefsCategory
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import java.io.Serializable

/**
 * Every property is a nullable var that stays null when its key is absent.
 */
class NotificationPrefsResponse : Serializable {

    @Expose
    @SerializedName("data")
    var categories: List<NotificationPrefsCategory>? = null

    @Expose
    @SerializedName("header")
    var title: TitleRvData? = null
}
