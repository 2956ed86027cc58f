/*
 * Carries the content and behaviour of a toast: title, subtitle, button, icons, image, underlined
 * text, a click action and a background colour, each read by Gson from the JSON key in its
 * annotation. It counts as ActionData, carries tracking data through its base class, and exposes
 * its background through BackgroundColorHolder. ttl and position are stored as raw strings and are
 * not parsed here.
 */
package com.zomato.ui.atomiclib.data

import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorHolder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * title, subtitle and bgColor have no defaults, so code that builds this must pass them; as a data
 * class, equals and hashCode include the mutable clickAction, bgColor and context, so changing
 * them alters equality.
 */
data class ToastType2ActionData(
    @Expose
    @SerializedName("title")
    val title: TextData?,
    @Expose
    @SerializedName("subtitle")
    val subtitle: TextData?,
    @Expose
    @SerializedName("button")
    val buttonData: ButtonData? = null,
    @Expose
    @SerializedName("icon")
    val iconData: IconData? = null,
    @Expose
    @SerializedName("image")
    val imageData: ImageData? = null,
    @Expose
    @SerializedName("ttl")
    val ttl: String? = null,
    @Expose
    @SerializedName("position")
    val position: String? = null,
    @Expose
    @SerializedName("icon2")
    val iconData2: IconData? = null,
    @Expose
    @SerializedName("click_action")
    var clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("underlined_text")
    val underlinedText: TextData? = null,
    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData?,
    @Expose
    @SerializedName("context")
    var context: Int = 0
): BaseTrackingData(), ActionData, BackgroundColorHolder
