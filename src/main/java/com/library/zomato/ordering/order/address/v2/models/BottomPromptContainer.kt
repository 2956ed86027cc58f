/*
 * Gson-mapped prompt with a title and background colour, each null when its key is absent; it is
 * Serializable, and only bgColor can be reassigned.
 */
package com.library.zomato.ordering.order.address.v2.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class BottomPromptContainer (
    @SerializedName("title")
    @Expose
    val title : TextData? = null,

    @SerializedName("bg_color")
    @Expose
    var bgColor : ColorData? = null
): Serializable
