package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import java.io.Serializable

/**
 * One menu of a restaurant's menu tab (Recommended, Starters, ...): its categories and how its
 * header shows. A menu that is not active shows its dishes disabled with disabledStepperText;
 * showOnlyOnFilterApplied lists the filter slugs that alone show it.
 */
class ZMenu : Serializable {
    @SerializedName("id") @Expose
    var id: String = ""

    @SerializedName("name") @Expose
    var name: String = ""

    @SerializedName("categories") @Expose
    var categories: ArrayList<ZMenuCategory>? = null

    @SerializedName("is_hidden") @Expose
    var isHidden: Boolean = false

    @SerializedName("is_active") @Expose
    var isActive: Boolean? = null

    @SerializedName("disabled_stepper_text") @Expose
    var disabledStepperText: String? = null

    @SerializedName("is_favorite") @Expose
    var isFavorite: Boolean = false

    @SerializedName("title_prefix_icon") @Expose
    var titlePrefixIcon: IconData? = null

    @SerializedName("ad_category_id") @Expose
    var adCategory: String? = null

    @SerializedName("display_timing") @Expose
    var displayTiming: DisplayTiming? = null

    @SerializedName("offer_data") @Expose
    var offerData: BaseOfferData? = null

    @SerializedName("is_collapsible") @Expose
    var isCollapsible: Boolean = false

    /** Whether a collapsible menu starts open. */
    @SerializedName("is_expanded_by_default") @Expose
    var isExpandedByDefault: Boolean = false

    @SerializedName("show_only_on_filter_applied") @Expose
    var showOnlyOnFilterApplied: List<String>? = null

    var menuTabId: String? = null

    /** The number of dishes in all its categories. */
    /** Set once the menu has counted the dishes the current filters keep; until then every dish counts. */
    @Transient
    private var countedItems: Int? = null

    var itemCount: Int
        get() = countedItems ?: (categories?.sumOf { it.itemCount } ?: 0)
        set(value) {
            countedItems = value
        }
}
