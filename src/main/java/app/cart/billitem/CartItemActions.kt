package app.cart.billitem

import com.library.zomato.ordering.data.OrderItem

/** What a cart dish line asks of its page: quantity changes, customisation, a suggested add-on, a message. */
interface CartItemActions {
    fun openCustomisation(orderItem: OrderItem, position: Int)
    fun onEditCustomisation(orderItem: OrderItem, position: Int, isEditMode: Boolean)
    fun onQuantityDecreased(orderItem: OrderItem, position: Int)
    fun onQuantityIncreased(orderItem: OrderItem, position: Int)
    fun canAddItem(orderItem: OrderItem): Boolean
    fun onSuperAddOnClicked(orderItem: OrderItem, position: Int)
    fun showMessage(title: String, message: String)
}
