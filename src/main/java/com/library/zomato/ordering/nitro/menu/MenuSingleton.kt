package com.library.zomato.ordering.nitro.menu

/**
 * The menu being ordered from, shared by the older order screens: which restaurant it is. Reset
 * when the saved cart it belonged to is dropped.
 */
class MenuSingleton private constructor() {

    /** The restaurant whose menu is open; 0 when none. */
    @JvmField
    var restaurantId: Int = 0

    /** Forgets the open menu. */
    fun resetMenu() {
        restaurantId = 0
    }

    companion object {
        @JvmField
        val instance = MenuSingleton()
    }

    /** The payment method the menu's cart holds (its id and type); none until the cart sets one. */
    var selectedPaymentMethodId: Long = 0

    @JvmField
    var paymentMethodType: String? = null

    /** True when the menu is ordered for pickup rather than delivery. */
    var isPickupMode: Boolean = false
}
