/*
 * Answers the clear-cart bottom sheet. Clearing removes each held item at its own full quantity.
 * Picking the other mode, or dismissing the sheet, flips the order type between pickup and
 * delivery, sets it on the order-type LiveData and then calls onOrderFlowChanged.
 */
package app.menucart.offers.snackbar

import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.models.OrderType
import com.library.zomato.ordering.menucart.viewmodels.MenuFragmentViewModelImpl
import com.library.zomato.ordering.views.ClearCartBottomSheet
import com.zomato.ui.atomiclib.data.action.ActionItemData

class ClearCartListener (
	val items: ArrayList<OrderItem>,
	val viewModel: MenuFragmentViewModelImpl,
	val orderType: OrderType,
) : ClearCartBottomSheet.ClearCartActionListener {

	override fun onButtonClicked(actionItemData: ActionItemData?) {
		// A null action or any other action type does nothing.
		when (actionItemData?.actionType) {
			"clear_items" -> {
				for (item in items) {
					viewModel.repository.removeItemInCart(item, item.quantity)
				}
			}

			"deliver_takeaway_instead" -> {
				// Only PICKUP maps to DELIVERY; DELIVERY and every other type map to PICKUP.
				val newOrderType =
					if (orderType == OrderType.PICKUP) OrderType.DELIVERY else OrderType.PICKUP
				(viewModel.getOrderTypeLiveData() as MutableLiveData<OrderType>).value = newOrderType
				viewModel.onOrderFlowChanged(newOrderType)
			}
		}
	}

	override fun onDismiss() {
		val newOrderType = if (orderType == OrderType.PICKUP) OrderType.DELIVERY else OrderType.PICKUP
		(viewModel.getOrderTypeLiveData() as MutableLiveData<OrderType>).value = newOrderType
		viewModel.onOrderFlowChanged(newOrderType)
	}
}
