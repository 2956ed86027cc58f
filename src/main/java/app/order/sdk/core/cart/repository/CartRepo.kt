/*
 * Declares, without implementing, what the cart page asks of its data layer: read the totals and
 * delivery locations, toggle paid extras, tips, voucher and credits, and trigger a bill
 * recalculation or the order.
 */
package app.order.sdk.core.cart.repository

import app.cart.payment.MenuCartData
import app.ordering.lib.core.menucart.CartActionCallback
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.PaymentsData
import com.library.zomato.ordering.menucart.repo.CartPageLoadCallType
import com.library.zomato.ordering.menucart.repo.OrderStates
import com.library.zomato.ordering.menucart.rv.data.cart.CartLocationData

/**
 * The cart page's repository: the shared menu-cart state plus the cart's own calls (calculate the
 * bill, tips, on-time-or-free and priority delivery, voucher and credits, place the order).
 */
interface CartRepo : MenuCartData {
    val cartTotalAmount: Double
    val subTotal22: OrderItem?
    fun getCartLocations(): List<CartLocationData>?
    fun makeOrder(forceOrder: Boolean, orderStates: OrderStates)
    fun addOtOf(otOf: Double, itemName: String, isChecked: Boolean)
    fun addPriorityDelivery(priorityDeliveryAmount: Double, itemName: String, isChecked: Boolean)
    fun updateTip(tipAmount: Double, save: Boolean, canDel: Boolean)
    fun removeTip()
    fun addRunnrTip(tipAmount: Double)
    fun addOrderItem(orderItem: OrderItem)
    fun clearVoucher()
    fun setZomatoCreditsEnabled(value: Boolean)
    /**
     * Every argument has a default, so a bare calculateCart() is a cart-interaction recalculation
     * with no payment data or callback. Kotlin callers can name only the arguments that differ.
     */
    fun calculateCart(
        newRequest: Boolean = false,
        paymentsData: PaymentsData? = null,
        callback: CartActionCallback? = null,
        cartPageLoadCallType: CartPageLoadCallType = CartPageLoadCallType.CART_INTERACTION
    )
}
