package app.menu.ordering

import android.app.Activity
import app.actions.api.OrderUtils
import app.cartitems.callback.MenuChangeListener
import com.library.zomato.ordering.data.CartCategory
import com.library.zomato.ordering.data.ZMenuInfo
import com.library.zomato.ordering.data.ZMenuItem
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.library.zomato.ordering.menucart.models.ResMenuInitModel
import com.library.zomato.ordering.nitro.menu.MenuSingleton

/**
 * The older menu screens' presenter: which menu is open ([MenuSingleton]), adding its dishes to
 * the cart and opening the cart. [view] is the screen.
 */
open class MenuPresenter(@JvmField var view: Any?) {

    @JvmField
    var menuId: String? = null

    /** Where the menu was opened from (sent with the screen's events). */
    @JvmField
    var sourceId: Int = 0

    /** Makes [menuInfo]'s restaurant the open menu; its cart starts empty. */
    open fun switchMenu(menuInfo: ZMenuInfo, listener: MenuChangeListener?) {
        val singleton = MenuSingleton.instance
        singleton.resetMenu()
        singleton.menuInfo = menuInfo
        singleton.restaurantId = menuInfo.restaurant?.id ?: 0
        listener?.onMenuInfo(menuInfo)
        listener?.onSuccess()
    }

    /** Adds one of [item] to the open menu's cart, in the category it belongs to. */
    open fun openMenuItem(item: ZMenuItem) {
        val singleton = MenuSingleton.instance
        // A dish added straight from a list goes in at its shown price (the discounted one, if any).
        if (item.totalPrice <= 0.0) {
            item.totalPrice = item.displayItemPrice.takeIf { it > 0.0 && it < item.price } ?: item.price
        }
        val orderItem = OrderUtils.buildOrderItem(item, true, null)
        val category = singleton.cartCategories.firstOrNull { it.categoryName == (item.categoryName ?: "") }
            ?: CartCategory().also {
                it.categoryName = item.categoryName ?: ""
                singleton.cartCategories.add(it)
            }
        val existing = category.orderItems.firstOrNull { singleton.isSameOrderItem(it, orderItem) }
        if (existing != null) {
            existing.quantity = existing.quantity + 1
        } else {
            category.orderItems.add(orderItem)
        }
        onCartChanged()
    }

    /** The number of dishes in the open menu's cart. */
    fun getCartCount(): Int = MenuSingleton.instance.cartItems.sumOf { it.quantity }

    /** The cart's total before charges: each dish's unit price times its quantity. */
    fun getCartSubtotal(): Double = MenuSingleton.instance.cartItems.sumOf { it.unit_cost * it.quantity }

    open fun onCartChanged() {}

    /** Opens the open menu's restaurant page, whose menu holds the cart. */
    open fun openCart() {
        val activity = view as? Activity ?: return
        val resId = MenuSingleton.instance.restaurantId
        if (resId == 0) return
        activity.startActivity(ResMenuCartActivity.newIntent(activity, null, resId, ResMenuInitModel.Flow.MENU, null))
    }
}
