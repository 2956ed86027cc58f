/*
 * Quantity changes go to the cart view model, and an increase also edits the main adapter's list
 * directly. The recommendations rail and its title are found by fixed ids. The new cart row is
 * then built by the view model's cartHelper and inserted after the last CartOrderItemData row. The
 * view model and adapter are read from the view at each step, so a step is skipped while either is
 * null. The customisation callbacks do nothing, and canAddItem never blocks an add.
 */
package app.menucart.callbacks

import app.cart.billitem.CartItemActions
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableRvData
import f.b.a.b.a.a.r.bind.ListItemGroup.RecommendedRailPayload
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import support.utils.StringUtils

/**
 * Handles interactions from cart item rows: forwards them to the cart view model and
 * keeps the cart adapter in sync.
 */
class CartItemListener(private val fragment: CartView) : CartItemActions {
    
    override fun openCustomisation(orderItem: OrderItem, position: Int) {}

    override fun onEditCustomisation(orderItem: OrderItem, position: Int, isEditMode: Boolean) {}

    override fun onQuantityDecreased(orderItem: OrderItem, position: Int) {
        fragment.getCartViewModel()?.handleItemAdded(orderItem, position)
    }

    override fun onQuantityIncreased(orderItem: OrderItem, position: Int) {
        fragment.getCartViewModel()?.addItemToCart(orderItem, position, false)

        // When the recommendations rail holds a single item, drop its title and the rail;
        // otherwise refresh the rail in place.
        val mainItems = fragment.getMainAdapter()?.items ?: return
        // takeIf turns the not-found -1 into null, so the rail block below is skipped when the
        // list has no rail.
        val railIndex = mainItems.indexOfFirst { 
            (it as? HorizontalRvData)?.id == "csao_horizontal_section_rail"
        }.takeIf { it != -1 }
        
        railIndex?.let { index ->
            val railData = fragment.getMainAdapter()?.getItem(index) as? HorizontalRvData ?: return@let
            val horizontalItems = railData.horizontalListItems
            if (horizontalItems != null && horizontalItems.size == 1) {
                val titleIndex = mainItems.indexOfFirst { rvData ->
                    (rvData as? IdentifiableRvData)?.id == "csao_horizontal_section_title"
                }
                fragment.getMainAdapter()?.removeItem(titleIndex)
                val railItemIndex = mainItems.indexOfFirst { rvData ->
                    (rvData as? IdentifiableRvData)?.id == "csao_horizontal_section_rail"
                }
                fragment.getMainAdapter()?.removeItem(railItemIndex)
            } else {
                // Sending the tapped position as a payload lets the rail's view holder update in
                // place rather than rebind from scratch.
                fragment.getMainAdapter()?.notifyItemChanged(index, RecommendedRailPayload(position))
            }
        }

        // Insert the added item right after the last cart item row
        val lastCartIndex = fragment.getMainAdapter()?.items?.indexOfLast { it is CartOrderItemData }?.takeIf { it != -1 }
        // With no cart row in the list, the -1 becomes null and nothing is inserted; a last cart
        // row at index 4 puts the new row at index 5.
        lastCartIndex?.let { index ->
            fragment.getCartViewModel()?.apply {
                val orderItemData = cartHelper.toCartOrderItemData(orderItem, cartRepo)
                fragment.getMainAdapter()?.addItem(index + 1, orderItemData)
            }
        }
    }

    override fun canAddItem(orderItem: OrderItem): Boolean {
        StringUtils.recordItem(orderItem)
        return true
    }

    override fun onSuperAddOnClicked(orderItem: OrderItem, position: Int) {
        fragment.getCartViewModel()?.let { viewModel ->
            viewModel.cartRepo?.recommendedData?.railData?.items?.let { items ->
                val index = items.indexOfFirst { it.itemId == orderItem.item_id }.takeIf { it != -1 }
                index?.let {
                    // The rail size is read again and falls back to -1 if the rail data is null by
                    // then.
                    val count = viewModel.cartRepo?.recommendedData?.railData?.items?.size ?: -1
                    viewModel.trackSuperAddOnImpression(orderItem, it, count)
                }
            }
        }
    }

    override fun showMessage(title: String, message: String) {
        // The title argument is dropped; only the message reaches the view.
        fragment.showMessage(message)
    }
}
