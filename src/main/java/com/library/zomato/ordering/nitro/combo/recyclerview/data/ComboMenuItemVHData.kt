package com.library.zomato.ordering.nitro.combo.recyclerview.data

import com.library.zomato.ordering.data.ZMenuInfo
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewmodel.MenuPageMenuItemRvData

/**
 * A combo card of the combos list: the combo, the restaurant's menu it comes from and its prices
 * as shown (the unit price, and the discounted one when the restaurant's offer lowers it).
 */
class ComboMenuItemVHData(
    item: ZMenuItem,
    var menuInfo: ZMenuInfo?,
    var unitPrice: String?,
    var discountPrice: String?,
    quantity: Int = 0
) : MenuPageMenuItemRvData(item, quantity, TYPE_COMBO) {

    /** The discounted price when there is one, else the unit price. */
    override val displayPrice: String?
        get() = if (discountPrice.isNullOrEmpty()) unitPrice else discountPrice

    var isImpressionTracked: Boolean = false

    /** A combo the restaurant can't make now is shown dimmed and can't be added. */
    val isOutOfStock: Boolean
        get() = data?.itemState == OUT_OF_STOCK

    val isCustomizationAvailable: Boolean
        get() = !data?.groups.isNullOrEmpty()

    /** With no customisation, the customisation label gives up its space (else it only hides). */
    var isRemoveCustomizationText: Boolean = true

    val isDeliveringNow: Boolean
        get() = menuInfo?.restaurant?.isDeliveringNow == true

    companion object {
        /** The list's view type of a combo card (one column of the grid). */
        const val TYPE_COMBO = 3
        const val OUT_OF_STOCK = "out_of_stock"
    }
}
