package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/**
 * The coupon strip on the menu: the promos it lists, whether it is hidden or shown in the older
 * rail style, and its background.
 */
class PromosOnMenu(
    @SerializedName("promos")
    @Expose
    val promos: List<OrderPromo>? = null,
    @SerializedName("is_hidden")
    @Expose
    val isHidden: Boolean? = null,
    @SerializedName("show_old_rail")
    @Expose
    val showOldRail: Boolean? = null,
    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null,
) : Serializable
