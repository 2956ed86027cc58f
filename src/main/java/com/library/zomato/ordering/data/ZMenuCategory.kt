package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/**
 * One category of a menu (a section of dishes): its dishes, image, offer and whether it folds;
 * menuId is the menu it is in. isExpanded is the page's own state of a collapsible category.
 */
class ZMenuCategory : Serializable {
    @SerializedName("id") @Expose
    var id: String = ""

    @SerializedName("name") @Expose
    var name: String = ""

    @SerializedName("items") @Expose
    var items: ArrayList<ZMenuItem>? = null

    @SerializedName("image") @Expose
    var image: ImageData? = null

    @SerializedName("offer_data") @Expose
    var offerData: BaseOfferData? = null

    @SerializedName("is_collapsible") @Expose
    var isCollapsible: Boolean = false

    @SerializedName("is_expanded_by_default") @Expose
    var isExpandedByDefault: Boolean = false

    @SerializedName("collapse_data") @Expose
    var collapseData: ZMenuCollapseData? = null

    var menuId: String? = null

    var isExpanded: Boolean = false

    /** The number of dishes in the category. */
    /** Set once the menu has counted the dishes the current filters keep; until then every dish counts. */
    @Transient
    private var countedItems: Int? = null

    var itemCount: Int
        get() = countedItems ?: (items?.size ?: 0)
        set(value) {
            countedItems = value
        }

    /** The ids of the category's dishes, in menu order. */
    val itemsIds: List<String>?
        get() = items?.mapNotNull { it.id }
}
