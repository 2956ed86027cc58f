package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Colours of a restaurant's menu page parts; any missing key stays null (default colours). */
data class MenuColorConfig(
    @Expose
    @SerializedName("checkout_view")
    val checkoutViewColorConfig: CheckoutViewColorConfig? = null,
    @Expose
    @SerializedName("customisation_bottom_sheet")
    val customisationBottomSheetColorConfig: CustomisationBottomSheetColorConfig? = null,
    @Expose
    @SerializedName("menu_item")
    val menuItemColorConfig: MenuItemColorConfig? = null,
    @Expose
    @SerializedName("section_header")
    val sectionHeaderColorConfig: SectionHeaderColorConfig? = null,
    @Expose
    @SerializedName("filter_search")
    val filterSearchColorConfig: FilterSearchColorConfig? = null,
    @Expose
    @SerializedName("switch")
    val switchColorConfig: com.zomato.ui.lib.data.config.SwitchColorConfig? = null,
    @Expose
    @SerializedName("fab_sheet")
    val fabSheetColorConfig: FabSheetColorConfig? = null,
    @Expose
    @SerializedName("page_bg_color")
    val pageBgColor: com.zomato.ui.atomiclib.data.ColorData? = null
) : Serializable {
    /** Colours of the menu's category button and its list: the button's background and its icon. */
    data class FabSheetColorConfig(
        @Expose
        @SerializedName("bg_color")
        val bgColor: com.zomato.ui.atomiclib.data.ColorData? = null,
        @Expose
        @SerializedName("icon_color")
        val iconColor: com.zomato.ui.atomiclib.data.ColorData? = null
    ) : Serializable
}
