/*
 * Models the bottom strip of a restaurant card as read from JSON through Gson: an image, two
 * icons, a title, a background colour and a click action. It also acts as a list item that carries
 * tracking data and holds its title, image and click action.
 */
package com.zomato.ui.lib.organisms.snippets.rescards

import com.zomato.ui.atomiclib.data.interfaces.ClickActionHolder
import com.zomato.ui.atomiclib.data.interfaces.ImageHolder
import com.zomato.ui.atomiclib.data.interfaces.TitleHolder
import app.ui.rv.AnimationMarker
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Every property is nullable, so absent JSON keys give null. The property names differ from the
 * keys, for example imageData reads "left_image" and iconData reads "left_icon", while icon reads
 * the separate "icon" key.
 */
data class ResBottomContainer(
    @SerializedName("left_image")
    @Expose
    override val imageData: ImageData?,
    @SerializedName("left_icon")
    @Expose
    val iconData: IconData?,
    @SerializedName("icon")
    @Expose
    val icon: IconData?,
    @SerializedName("title")
    @Expose
    override val titleData: TextData?,
    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData?,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData?,
): BaseTrackingData(), TitleHolder, ImageHolder, AnimationMarker, UniversalRvData, ClickActionHolder
