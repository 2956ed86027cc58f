package com.library.zomato.ordering.menucart.rv.data.cart

import com.library.zomato.ordering.data.OrderItem
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * A bill line whose title is a link: tapping it opens the line's breakdown (popupData). Costs are
 * display texts; originalCost, when set, shows struck through beside cost.
 */
class CartClickableBillItemData(
    val title: String,
    val titleColor: Int,
    val cost: String,
    val costColor: Int,
    val originalCost: String?,
    val originalCostColor: Int,
    override val billItemType: String,
    val popupData: ArrayList<OrderItem>,
    val priceLeftImage: ImageData?,
    val bgColor: Int,
    var showDash: Boolean = false,
    override var removeBottomPadding: Boolean = false,
    override val resId: String?
) : RemoveBottomPaddingProvider, BaseCartBillItemData, UniversalRvData
