package com.library.zomato.ordering.nitro.menu

import com.library.zomato.ordering.data.CartCategory
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.ZMenuInfo

/**
 * The menu being ordered from, shared by the older order screens: which restaurant it is, its menu
 * and the dishes put in its cart. Reset when the saved cart it belonged to is dropped.
 */
class MenuSingleton private constructor() {

    /** The restaurant whose menu is open; 0 when none. */
    @JvmField
    var restaurantId: Int = 0

    /** The open restaurant's menu; null when none. */
    @JvmField
    var menuInfo: ZMenuInfo? = null

    /** The cart of the open menu, one category per menu category of the dishes added. */
    @JvmField
    var cartCategories: ArrayList<CartCategory> = ArrayList()

    /** Forgets the open menu. */
    fun resetMenu() {
        restaurantId = 0
        menuInfo = null
        cartCategories = ArrayList()
    }

    /** Every dish in the cart, in the order they were added. */
    val cartItems: List<OrderItem>
        get() = cartCategories.flatMap { it.orderItems ?: arrayListOf() }

    /**
     * Two cart lines of one dish are the same line when their choices are the same: the same
     * options picked in each group.
     */
    fun isSameOrderItem(first: OrderItem, second: OrderItem): Boolean {
        if (first.item_id != second.item_id) return false
        return choices(first) == choices(second)
    }

    private fun choices(item: OrderItem): List<String?> =
        item.groups.orEmpty().flatMap { group -> group.items.orEmpty().map { group.id + ":" + it.item_id } }.sorted()

    companion object {
        @JvmField
        val instance = MenuSingleton()

        @JvmField
        val INSTANCE = instance

        /** A dish with choices (groups) must be compared choice by choice, not by id alone. */
        @JvmStatic
        fun needsDetailedComparison(item: OrderItem): Boolean = !item.groups.isNullOrEmpty()
    }

    /** The payment method the menu's cart holds (its id and type); none until the cart sets one. */
    var selectedPaymentMethodId: Long = 0

    @JvmField
    var paymentMethodType: String? = null

    /** True when the menu is ordered for pickup rather than delivery. */
    var isPickupMode: Boolean = false
}
