/*
 * Maps the header block of the crystal response: title and three subtitles, status-bar text style,
 * background color, image, active orders, plus an optional right button, order switcher and pill.
 */
package com.library.zomato.ordering.crystalrevolution.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

import java.util.ArrayList

/**
 * The JSON key "subtitle1" fills subtitle and "is_status_bar_light" fills
 * isStatusBarTextColorLight. The text, status-bar and color fields are var so they can be changed
 * after parsing. The last three properties default to null when the constructor is called from
 * Kotlin without them. Extending BaseTrackingData gives the header the tracking fields of that
 * base class.
 */
data class HeaderData(

    @Expose
    @SerializedName("title")
    var title: TextData?,

    @Expose
    @SerializedName("subtitle1")
    var subtitle: TextData?,

    @Expose
    @SerializedName("subtitle2")
    var subtitle2: TextData?,

    @Expose
    @SerializedName("subtitle3")
    var subtitle3: TextData?,

    @Expose
    @SerializedName("is_status_bar_light")
    var isStatusBarTextColorLight: Boolean?,

    @Expose
    @SerializedName("bg_color")
    var bgColor: ColorData?,

    @Expose
    @SerializedName("image")
    val image: ImageData?,

    @Expose
    @SerializedName("active_orders")
    val activeOrders: ArrayList<ActiveOrder>?,

    @Expose
    @SerializedName("right_button")
    val rightButton: ButtonData? = null,

    @Expose
    @SerializedName("switch_order_data")
    val switchOrderData: SwitchOrderData? = null,

    @Expose
    @SerializedName("pill_data")
    val headerPillData: HeaderPillData? = null

) : BaseTrackingData()
