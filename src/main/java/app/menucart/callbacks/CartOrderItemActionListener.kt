/*
 * Handles cart row item actions by forwarding them to the cart view model, and a quantity increase
 * also reshapes the main adapter's rows. The customisation callbacks are empty, canAddItem records
 * the item and always allows it, and showMessage shows only the message as a toast.
 */
package app.menucart.callbacks

import com.library.zomato.ordering.menucart.views.CartFragment
import app.auth.social.ListUtils
import app.cart.billitem.CartItemActions
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableRvData
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.rv.data.cart.CartRecommendedOrderItemData
import support.utils.StringUtils

class CartOrderItemActionListener(val cartHost: CartFragment) : CartItemActions {
    override fun showMessage(title: String, message: String) {
        cartHost.showToast(message)
    }

    /**
     * A decrease is reported through handleItemAdded with null as the second argument.
     */
    override fun onQuantityDecreased(orderItem: OrderItem, position: Int) {
        cartHost.getCartViewModel()?.handleItemAdded(orderItem, null)
    }

    override fun canAddItem(orderItem: OrderItem): Boolean {
        StringUtils.recordItem(orderItem)
        return true
    }

    override fun openCustomisation(orderItem: OrderItem, position: Int){

    }

    override fun onEditCustomisation(orderItem: OrderItem, position: Int, isUpdating: Boolean) { }

    override fun onQuantityIncreased(orderItem: OrderItem, position: Int) {
        // After the view model adds the item, the vertical section's top separator, title and
        // bottom separator are each removed if present.
        cartHost.getCartViewModel()?.addItemToCart(orderItem, position, true)
        val items = cartHost.getMainAdapter().items

        // Each row is looked up by its id just before it is removed, and an index of -1 means the
        // row is absent, so nothing is removed.
        var separatorIndex = items.indexOfFirst { it is IdentifiableRvData && it.id == "csao_vertical_section_top_separator" }
        if (separatorIndex != -1) {
            cartHost.getMainAdapter().removeItem(separatorIndex)
        }

        val titleIndex = items.indexOfFirst { it is IdentifiableRvData && it.id == "csao_vertical_section_title" }
        if (titleIndex != -1) {
            cartHost.getMainAdapter().removeItem(titleIndex)
        }

        separatorIndex = items.indexOfFirst { it is IdentifiableRvData && it.id == "csao_vertical_section_bottom_separator" }
        if (separatorIndex != -1) {
            cartHost.getMainAdapter().removeItem(separatorIndex)
        }

        // The recommended row is found by equality with the added OrderItem. It is switched from
        // its rail look to a plain row that shows its total price and no image, and is then
        // redrawn in place.
        val index = items.indexOfFirst { it is CartRecommendedOrderItemData &&  it.orderItem == orderItem }
        if (index != -1) {
            // The as? cast gives null if the row is not a recommended row, which skips the update.
            val item = ListUtils.safeGet(items, index) as? CartRecommendedOrderItemData
            item?.let {
                it.emulatingRailItem = false
                it.showImage = false
                it.showTotalPrice = true
                cartHost.getMainAdapter().notifyItemChanged(index)
            }
        }
    }

    override fun onSuperAddOnClicked(orderItem: OrderItem, position: Int) {
        cartHost.getCartViewModel()?.addSuperAddOn(orderItem, null)
    }
}
