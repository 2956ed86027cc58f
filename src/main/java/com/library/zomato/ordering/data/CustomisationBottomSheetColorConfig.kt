/*
 * Holds colour settings for a customisation bottom sheet as Gson-mapped nested data. The root
 * carries the sheet background and one config per section, and the group section splits further
 * into header and item colours. Every field is nullable with a null default, so a missing JSON key
 * stays null.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

data class CustomisationBottomSheetColorConfig(
    @Expose
    @SerializedName("bg_color")
    val bgColor: ColorData? = null,
    @Expose
    @SerializedName("header")
    val headerColorConfig: HeaderColorConfig? = null,
    @Expose
    @SerializedName("group")
    val groupColorConfig: GroupColorConfig? = null,
    @Expose
    @SerializedName("menu_item")
    val menuItemColorConfig: MenuItemColorConfig? = null,
    @Expose
    @SerializedName("checkout_view")
    val checkoutViewColorConfig: CheckoutViewColorConfig? = null
) : Serializable {
    /**
     * Uses the same bg_color and header keys as the root and reuses HeaderColorConfig, adding
     * per-item colours.
     */
    data class GroupColorConfig(
        @Expose
        @SerializedName("bg_color")
        val bgColor: ColorData? = null,
        @Expose
        @SerializedName("header")
        val headerColorConfig: HeaderColorConfig? = null,
        @Expose
        @SerializedName("item")
        val itemColorConfig: ItemColorConfig? = null,
    ): Serializable {
        /**
         * Text colour is split into active and inactive variants, and nothing here decides which
         * one applies.
         */
        data class ItemColorConfig(
            @Expose
            @SerializedName("bg_color")
            val bgColor: ColorData? = null,
            @Expose
            @SerializedName("active_text_color")
            val activeTextColor: ColorData? = null,
            @Expose
            @SerializedName("inactive_text_color")
            val inactiveTextColor: ColorData? = null,
        ): Serializable
    }
}
