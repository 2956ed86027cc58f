package com.library.zomato.ordering.menucart.gold.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The menu's membership ("gold") discount: what each state of it shows, keyed by state type. */
data class OrderGoldData(
    @Expose
    @SerializedName("states")
    val states: List<OrderGoldStateData?>? = null,
    @Expose
    @SerializedName("initial_state")
    val initialState: String? = null,
    @Expose
    @SerializedName("max_discount")
    val maxDiscount: Double? = null,
    @Expose
    @SerializedName("min_order_value")
    val minOrderValue: Double? = null,
    @Expose
    @SerializedName("ui_config")
    val goldUiConfig: GoldUiConfig? = null,
    /** The background of the menu's membership rows. */
    @Expose
    @SerializedName("bg_color")
    val bgColor: com.zomato.ui.atomiclib.data.ColorData? = null
) : Serializable
