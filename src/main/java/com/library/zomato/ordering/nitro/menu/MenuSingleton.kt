package com.library.zomato.ordering.nitro.menu

import android.os.Bundle
import app.order.base.MenuState
import com.library.zomato.ordering.data.CalculateCartExtra
import com.library.zomato.ordering.data.CartCategory
import com.library.zomato.ordering.data.NonAvailableOrderItem
import com.library.zomato.ordering.data.Order
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.UserAddress
import com.library.zomato.ordering.data.ZMenuInfo

/**
 * The menu being ordered from, shared by the older order screens: which restaurant it is, its menu,
 * the dishes put in its cart, the order built from them (with the bill the last cart calculation
 * gave), who orders, where to, and how it is paid (the [MenuState] part). Reset when the saved
 * cart it belonged to is dropped.
 */
class MenuSingleton private constructor() : MenuState() {

    /** Told when the cart asks for the menu, when a dish becomes unavailable or changes, and when the cart changes. */
    interface MenuListener {
        fun onMenuRequested(menuRequester: MenuFetchListener)
        fun onItemUnavailable(orderItem: NonAvailableOrderItem)
        fun onItemChanged(item: OrderItem, packingQty: Int)
        fun onCartUpdated()
    }

    /** Told the step a menu fetch for the cart reached: 0 when there is no menu to order from. */
    interface MenuFetchListener {
        fun onMenuFetched(step: Int) {}
    }

    /** Told when a cart calculation has been applied to the order. */
    interface CartUpdateListener {
        fun onCartUpdated() {}
    }

    /** The restaurant whose menu is open; 0 when none. */
    @JvmField
    var restaurantId: Int = 0

    /** The open restaurant's menu; null when none. */
    @JvmField
    var menuInfo: ZMenuInfo? = null

    /** The cart of the open menu, one category per menu category of the dishes added. */
    @JvmField
    var cartCategories: ArrayList<CartCategory> = ArrayList()

    /** The order: the cart's dishes, and the bill lines of the last calculation. */
    @JvmField
    var order: Order = Order()

    /** The order as it stood when the cart was last left or saved. */
    @JvmField
    var savedOrder: Order? = null

    /** Plan items added in the cart. */
    @JvmField
    var addedItems: ArrayList<OrderItem> = ArrayList()

    @JvmField
    var menuListeners: ArrayList<MenuListener> = ArrayList()

    @JvmField
    var selectedAddress: UserAddress? = null

    @JvmField
    var userName: String? = null

    @JvmField
    var userPhone: String? = null

    @JvmField
    var phoneVerified: Boolean = false

    @JvmField
    var countryId: Int = 1

    @JvmField
    var countryIsdCode: String? = null

    /** The address is given by the order's source (no address is picked in the cart). */
    @JvmField
    var isPreAddress: Boolean = false

    @JvmField
    var isPickupOverTakeaway: Boolean = false

    @JvmField
    var isQuickMeals: Boolean = false

    @JvmField
    var isNewCartUi: Boolean = false

    @JvmField
    var isCartOpen: Boolean = false

    @JvmField
    var cartShown: Boolean = false

    @JvmField
    var cartLoaded: Boolean = false

    /** Don't save the cart when the page is put away. */
    @JvmField
    var skipSave: Boolean = false

    /** Keep the cart's full-page loader hidden. */
    @JvmField
    var suppressProgress: Boolean = false

    @JvmField
    var totalAmount: Double = 0.0

    @JvmField
    var totalText: String? = null

    @JvmField
    var postbackParams: String? = null

    @JvmField
    var defaultPostbackParams: String? = null

    @JvmField
    var authKey: String? = null

    @JvmField
    var vendorId: Int = 0

    /** Numbers the cart's tracking payloads within one cart session. */
    @JvmField
    var requestId: Int = 1

    @JvmField
    var trackingId: String? = null

    @JvmField
    var cartSource: String? = null

    @JvmField
    var source: String? = null

    /** The parameters of the last order placed (kept for a retry). */
    @JvmField
    var orderParams: HashMap<String, String> = HashMap()

    /** The extra instructions offered by the cart calculation, and which are ticked. */
    @JvmField
    var extras: MutableList<CalculateCartExtra>? = null

    @JvmField
    var selectedExtras: HashMap<Int, Boolean>? = null

    /** True when the menu is ordered for pickup rather than delivery. */
    var isPickupMode: Boolean = false

    fun isPickup(): Boolean = isPickupMode

    /** Forgets the open menu. */
    fun resetMenu() {
        restaurantId = 0
        menuInfo = null
        cartCategories = ArrayList()
        order = Order()
        addedItems = ArrayList()
        resetPayment()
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

    fun isSameItem(first: OrderItem?, second: OrderItem?): Boolean =
        first != null && second != null && isSameOrderItem(first, second)

    private fun choices(item: OrderItem): List<String?> =
        item.groups.orEmpty().flatMap { group -> group.items.orEmpty().map { group.id + ":" + it.item_id } }.sorted()

    fun registerListener(listener: MenuListener) {
        if (!menuListeners.contains(listener)) menuListeners.add(listener)
    }

    /** The cart's dishes become the order's dishes (lines at quantity 0 are left out). */
    fun updateCart() {
        val dishes = ArrayList<OrderItem>()
        for (item in cartItems) {
            if (item.quantity > 0 || item.isAlways_show_on_checkout) dishes.add(item)
        }
        order.dishes = dishes
    }

    /**
     * Puts one line into the order: an existing line of the same dish takes its quantity, a new
     * one is added; packingQty 2 only refreshes a line already there.
     */
    fun updateItem(item: OrderItem, packingQty: Int) {
        val dishes = order.dishes ?: ArrayList<OrderItem>().also { order.dishes = it }
        val existing = dishes.firstOrNull { isSameItem(it, item) }
        if (existing != null) {
            existing.quantity = item.quantity
        } else if (packingQty != 2 && item.quantity > 0) {
            dishes.add(item)
        }
    }

    /** Sets the quantity of the order's line of [item]; action 1 (add) takes the item's own quantity. */
    fun updateDishQuantity(item: OrderItem, action: Int, quantity: Int, notify: Boolean) {
        val newQuantity = if (action == 1) item.quantity else quantity
        order.dishes?.filter { isSameItem(it, item) }?.forEach { it.quantity = newQuantity }
        if (notify) menuListeners.toList().forEach { it.onItemChanged(item, newQuantity) }
    }

    /** The same for the cart's category lines. */
    fun updateCategoryQuantity(item: OrderItem, action: Int, quantity: Int, notify: Boolean) {
        val newQuantity = if (action == 1) item.quantity else quantity
        cartItems.filter { isSameItem(it, item) && it !== item }.forEach { it.quantity = newQuantity }
    }

    /**
     * The amount to pay: the calculated total when the cart has been calculated, otherwise the
     * dishes' unit costs times their quantities.
     */
    fun refreshTotals() {
        val calculated = order.alternate_total?.firstOrNull() ?: order.total?.firstOrNull()
        totalAmount = calculated?.total_cost
            ?: order.dishes.orEmpty().sumOf { it.unit_cost * it.quantity }
        val info = menuInfo
        totalText = if (info?.currency != null) {
            app.actions.api.OrderUtils.formatPrice(info.currency, totalAmount, info.isCurrencySuffix)
        } else {
            String.format(java.util.Locale.US, "%.2f", totalAmount)
        }
    }

    fun notifyCartChanged() {
        menuListeners.toList().forEach { it.onCartUpdated() }
    }

    /** Keeps a copy of the order so the cart comes back as it was. */
    fun saveCart() {
        savedOrder = order.clone() as Order
    }

    /**
     * The cart was opened without a menu: the one saved for [bundle]'s restaurant is used when
     * there is one; the listener is told 1, or 0 when there is nothing to order from.
     */
    fun fetchMenu(bundle: Bundle, listener: MenuFetchListener) {
        val resId = bundle.getInt("res_id", restaurantId)
        val saved = savedOrder
        if (menuInfo == null && saved != null && resId == restaurantId && !saved.dishes.isNullOrEmpty()) {
            order = saved
        }
        listener.onMenuFetched(if (menuInfo != null && !order.dishes.isNullOrEmpty()) 1 else 0)
    }

    fun isAddressServiceable(): Boolean = selectedAddress?.isRestaurantDelivers == true

    /**
     * The order can go: picked up, to an address given by its source, or to one the restaurant
     * delivers to; with no address chosen yet, the address is the cart's next step.
     */
    fun isCartValid(): Boolean = isPickup() || isPreAddress || selectedAddress == null || isAddressServiceable()

    fun shouldShowSelectAddress(): Boolean = selectedAddress == null && !isPickup() && !isPreAddress

    fun allowsFallbackAddress(): Boolean = shouldShowSelectAddress()

    /** The address the order goes to, as shown on the cart button. */
    fun getLocationName(): String = selectedAddress?.let { it.addressText ?: it.displayTitle ?: it.alias } ?: ""

    /** The area of that address (or of the place picked when there is none). */
    fun getLocationInfo(): String = selectedAddress?.let { it.deliverySubzoneName ?: it.displaySubtitle }
        ?: (runCatching { app.location.LocationCacheManager.place?.placeName }.getOrNull() ?: "")

    fun isTreatsEnabled(): Boolean = false

    fun isTreatsPlanInCart(): Boolean = order.dishes.orEmpty().any { it.isPlanItem && it.quantity > 0 }

    /** The bill line of the plan in the cart, if the calculation gave one. */
    fun getPlanSubtotalItem(): OrderItem? = order.subtotal2?.firstOrNull { it.type == "plan" }

    /** Adds a plan item; the message to show (none here). */
    fun addPlanItem(item: OrderItem, replace: Boolean): String {
        if (replace) addedItems.removeAll { it.isPlanItem }
        addedItems.add(item)
        return ""
    }

    /** The order's plan lines follow the plan items added. */
    fun rebuildPlans() {
        val dishes = order.dishes ?: return
        dishes.removeAll { it.isPlanItem && addedItems.none { added -> isSameItem(added, it) } }
    }

    fun recalculate() = refreshTotals()

    companion object {
        @JvmField
        val instance = MenuSingleton()

        @JvmField
        val INSTANCE = instance

        /** A dish with choices (groups) must be compared choice by choice, not by id alone. */
        @JvmStatic
        fun needsDetailedComparison(item: OrderItem): Boolean = !item.groups.isNullOrEmpty()
    }

    /** The payment method the menu's cart holds (its id); none until the cart sets one. */
    var selectedPaymentMethodId: Long = 0
}
