/*
 * Handles the two buttons of a clear-cart bottom sheet raised while adding the held item at the
 * held position. Clearing removes the cached saved cart for the repository's cart identifier, then
 * adds that item. Proceeding logs when a saved cart was passed in and sets the close event to null
 * if it is a SingleLiveEvent. Any other action type, including null, does nothing.
 */
package app.menucart.offers.snackbar

import app.analytics2.SingleLiveEvent
import app.cart.storage.SavedCartData
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.viewmodels.MenuTabFragmentViewModelImpl
import com.library.zomato.ordering.utils.removeSavedCartFromCache
import com.library.zomato.ordering.views.ClearCartBottomSheet
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.ui.atomiclib.data.action.ActionItemData

class ClearCartListener2(
    val viewModel: MenuTabFragmentViewModelImpl,
    val presenter: SavedCartData?,
    val item: MenuItemData,
    val position: Int
) : ClearCartBottomSheet.ClearCartActionListener {

    override fun onButtonClicked(actionItemData: ActionItemData?) {
        when (actionItemData?.actionType) {
            "clear_cart" -> {
                removeSavedCartFromCache(viewModel.getMenuRepo().cartIdentifier)
                viewModel.addMenuItem(item = item, position = position)
            }
            "proceed_with_these_items" -> {
                presenter?.let { ZCrashLogger.d("Saved cart was not null") }

                (viewModel.getCloseEvent() as? SingleLiveEvent<Void>)?.value = null
            }
        }
    }

    override fun onDismiss() {
        /* no-op */
    }
}
