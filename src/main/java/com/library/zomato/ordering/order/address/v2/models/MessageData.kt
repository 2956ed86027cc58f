/*
 * Gson model of a message block with title, subtitle and a background colour read from bg_color;
 * defaults on every parameter give a no-argument constructor, so missing keys stay null.
 */
package com.library.zomato.ordering.order.address.v2.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData

data class MessageData(
    @SerializedName("title")
    @Expose
    var title: TextData? = null,

    @SerializedName("subtitle")
    @Expose
    var subtitle: TextData? = null,

    @SerializedName("bg_color")
    @Expose
    var bgColor: ColorData? = null
)
