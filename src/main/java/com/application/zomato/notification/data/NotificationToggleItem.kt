/*
 * Describes one notification toggle row read from JSON: image data from left_image, a title, and
 * toggle data from the toggle key.
 */
package com.application.zomato.notification.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.searchv14.goldtoggle.ToggleData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * NotificationPrefsCategoryData holds these as its toggleItems; every property is nullable and
 * stays null when its key is absent.
 */
class NotificationToggleItem : Serializable {

    @Expose
    @SerializedName("left_image")
    var leftImage: ImageData? = null

    @Expose
    @SerializedName("title")
    var title: TextData? = null

    @Expose
    @SerializedName("toggle")
    var toggleData: ToggleData? = null
}
