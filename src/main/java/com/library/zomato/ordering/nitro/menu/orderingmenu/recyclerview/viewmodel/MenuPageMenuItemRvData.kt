package com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewmodel

import com.library.zomato.ordering.data.ZMenuItem
import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData

/** A dish row of a menu list: the dish and how many of it are in the cart. */
open class MenuPageMenuItemRvData(
    var data: ZMenuItem?,
    var quantity: Int = 0,
    type: Int = 0
) : CustomRecyclerViewData(type) {

    /** The dish's image, if it has one. */
    open val itemImageUrl: String?
        get() = data?.imageUrl

    /** The price as the row shows it. */
    open val displayPrice: String?
        get() = data?.priceDisplayText
}
