/*
 * Holds what a marker's info window shows: a left icon, a title, a subtitle, a background colour
 * and a click action, each read by Gson from its JSON key, where subtitle comes from "subtitle1".
 */
package com.library.zomato.ordering.crystalrevolution.data

import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorHolder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * bgColor is an override var because BackgroundColorHolder declares it, and the class extends
 * BaseTrackingData and is Serializable, so the whole object can go through Java serialization.
 */
data class MarkerInfoWindowData(@SerializedName("left_icon")
                                @Expose
                                val leftIcon: IconData?,
                                @SerializedName("title")
                                @Expose
                                val title: TextData?,
                                @SerializedName("subtitle1")
                                @Expose
                                val subtitle: TextData?,
                                @SerializedName("bg_color")
                                @Expose
                                override var bgColor: ColorData?,
                                @SerializedName("click_action")
                                @Expose
                                val clickAction: ActionItemData?
) : BaseTrackingData(), Serializable,
    BackgroundColorHolder
