package app.cart.billitem

import com.library.zomato.ordering.data.PopupObject
import com.library.zomato.ordering.menucart.rv.data.cart.DELIVERY_FEATURE_SNIPPET_TYPE
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * What a delivery add-on row (on time or free, priority delivery) asks of the cart page: its
 * taps, the checkout animation's state, and the add-on being ticked or taken off.
 */
interface CartOnTimeOrFreeClickListener {
    fun onBottomContainerClicked(data: ActionItemData?)
    fun onBottomRightButtonClicked(data: ActionItemData?)
    fun onAnimationCompleted()
    fun isPlayingAnimation(): Boolean
    fun isCheckboxEnabled(): Boolean
    fun onCheckboxAnimated()
    fun onActionItemClicked(data: ActionItemData?)
    fun onItemSelectionChanged(
        itemSelected: Boolean,
        price: Double,
        itemName: String,
        popupObject: PopupObject?,
        snippetType: DELIVERY_FEATURE_SNIPPET_TYPE
    )
}
