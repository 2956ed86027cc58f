/*
 * Holds a menu header that Gson fills from JSON keys such as "title" and "click_action"; every
 * field is nullable and defaults to null, so absent keys leave it empty.
 */
package com.library.zomato.ordering.menucart.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * Extends BaseTrackingData and declares Serializable, and every field is a var that can be
 * reassigned after parsing.
 */
data class DeliveryMenuHeaderItemData(
        @SerializedName("title")
        @Expose
        var title: TextData? = null,
        @SerializedName("subtitle")
        @Expose
        var subtitle: TextData? = null,
        @SerializedName("display_subtitle")
        @Expose
        var displaySubtitle: TextData? = null,
        @SerializedName("start_image")
        @Expose
        var startImage: ImageData? = null,
        @SerializedName("click_action")
        @Expose
        var clickAction: ActionItemData? = null
): BaseTrackingData(), Serializable
