package app.cart.payment

import app.cart.messages.CartMessageHelper
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.Restaurant
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.models.MenuCartInitModel

/**
 * The repeat sheet's view of the menu's cart for one dish ([customizationData]'s item): the dish's
 * cart lines and the cart's reads and changes the sheet makes, handed on to [cart].
 */
class CustomisationRepo(val customizationData: CustomizationHelperData, private val cart: CustomisationCart) {

    /** The dish as the menu lists it. */
    @JvmField
    val selectedItem: ZMenuItem = cart.menuMap[customizationData.itemId] ?: ZMenuItem()

    /** The dish's cart lines, or null when the cart holds none. */
    val orderItems: List<OrderItem>?
        get() = cart.selectedItems[customizationData.itemId]?.takeIf { it.isNotEmpty() }

    fun getResId(): Int = cart.resId

    fun getCurrency(): String = cart.currency

    fun getCurrencySuffix(): Boolean = cart.currencySuffix

    fun isGoldApplied(): Boolean = cart.isGoldApplied

    fun getMenuMap(): HashMap<String, ZMenuItem> = cart.menuMap

    fun getInitModel(): MenuCartInitModel = cart.initModel

    fun isCartInitiated(): Boolean = cart.isCartInitiated

    fun getRestaurant(): Restaurant? = cart.restaurant

    fun getProOfferData() = cart.proOfferData

    fun getSameOrderItemCustomisationInCart(uuid: String?, itemId: String): OrderItem? =
        cart.getSameOrderItemCustomisationInCart(uuid, itemId)

    /** The menu dish of the cart's last line of [itemId] (the menu's dish when the cart has none). */
    fun findLastOrderItem(itemId: String): ZMenuItem? =
        cart.getLastUsedCustomisationInCart(itemId)?.let { cart.menuMap[it.item_id] } ?: cart.menuMap[itemId]

    /** True when one more of [orderItem] stays within the cart's weight limit. */
    fun checkItemAddable(orderItem: OrderItem): Boolean =
        CartMessageHelper.getWeightLimitError(cart, orderItem.weight) == null

    /** One more of the cart line [orderItem]. */
    fun updateCartItem(orderItem: OrderItem) {
        cart.addOrderItemInCart(orderItem, 1, null)
    }

    /** One fewer of the cart line [orderItem]. */
    fun removeOrderItem(orderItem: OrderItem) {
        cart.removeItemInCart(orderItem, 1)
    }

    fun findMenuItemWithFlags(itemId: String, goldVoucher: Boolean? = null, isGoldApplied: Boolean? = null, count: Int? = null): ZMenuItem? =
        cart.findMenuItemWithFlags(itemId, goldVoucher, isGoldApplied, count)

    fun addMenuItemInCart(menuItem: ZMenuItem, quantity: Int = 1, instruction: String? = null) {
        cart.addMenuItemInCart(menuItem, quantity, instruction)
    }

    fun addOrderItemInCart(orderItem: OrderItem, quantity: Int = 1, instruction: String? = null) {
        cart.addOrderItemInCart(orderItem, quantity, instruction)
    }
}
