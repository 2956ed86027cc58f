package com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewmodel

import com.library.zomato.ordering.data.OrderItem
import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData

/**
 * A dish line of the order cart (type 7): the order item, the restaurant's offer (percent off) and
 * whether the cart has reached the amount the offer needs.
 */
class CartPageOrderItemData(
    private var orderData: OrderItem,
    @JvmField var offerDiscount: Double,
    private var discountApplicable: Boolean
) : CustomRecyclerViewData(7) {

    fun getOrderData(): OrderItem = orderData

    fun setOrderData(item: OrderItem, offerDiscount: Double, discountApplicable: Boolean) {
        orderData = item
        this.offerDiscount = offerDiscount
        this.discountApplicable = discountApplicable
    }

    fun isDiscountApplicable(): Boolean = discountApplicable

    fun setDiscountApplicable(applicable: Boolean) {
        discountApplicable = applicable
    }

    /** The line's cost: unit cost times quantity, less the offer when it applies. */
    fun lineTotal(): Double {
        val full = orderData.unit_cost * orderData.quantity
        return if (discountApplicable && offerDiscount > 0) full * (100 - offerDiscount) / 100 else full
    }
}
