package com.library.zomato.ordering.menucart.rv.data.cart

import app.resources3.ResourceUtils
import app.ui.util2.SpanFactory
import com.library.zomato.ordering.R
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
) : RemoveBottomPaddingProvider, BaseCartBillItemData, UniversalRvData {
    /**
     * A bill line of the cart answer as a clickable row: its name, cost and colours, its breakdown
     * (dropdownItems, empty when it has none), and the restaurant it belongs to (key).
     */
    constructor(data: OrderItem, dropdownItems: ArrayList<OrderItem>? = null, key: String?) : this(
        title = data.item_name ?: "",
        titleColor = SpanFactory.parseColorOrDefault(data.itemNameColor, ResourceUtils.getColor(R.color.sushi_black)),
        cost = data.display_cost ?: "",
        costColor = SpanFactory.parseColorOrDefault(data.displayCostColor, ResourceUtils.getColor(R.color.sushi_black)),
        originalCost = data.actualDisplayCost,
        originalCostColor = ResourceUtils.getColor(R.color.sushi_grey_500),
        billItemType = data.type ?: "",
        popupData = dropdownItems ?: ArrayList(),
        priceLeftImage = null,
        bgColor = SpanFactory.parseColorOrDefault(data.bgColor, ResourceUtils.getColor(R.color.cart_bill_background)),
        resId = key
    )
}
