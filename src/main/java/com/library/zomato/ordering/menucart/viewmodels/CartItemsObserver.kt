/*
 * Turns each new cart item list into a payload of the first item's id and the total quantity.
 * Before publishing, it asks the view model to refresh the cart and to re-apply the repository's
 * current gold state. The same id and count are then pushed to the view model's scroll position.
 */
package com.library.zomato.ordering.menucart.viewmodels

import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.rv.data.MenuItemPayload
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

class CartItemsObserver<T>(
    private val liveData: MediatorLiveData<MenuItemPayload>,
    private val viewModel: MenuFragmentViewModelImpl
) : Observer<T> {
    override fun onChanged(t: T) {

        var lastChangedItemId = ""
        var itemCount = 0
        // A value that is not an ArrayList leaves the id empty and the count at zero. For example,
        // quantities 2 and 3 with first id "a" give the payload ("a", 5).
        val orderItems = t as? ArrayList<OrderItem>
        orderItems?.let {
            itemCount = it.sumBy { it.quantity }
        }
        orderItems?.let {
            if (it.isNotEmpty()) {
                lastChangedItemId = it[0]?.item_id ?: ""
            }
        }

        viewModel.refreshCart()

        viewModel.handleGoldStateChange(viewModel.repository.goldState.value)

        liveData.value = MenuItemPayload(lastChangedItemId, itemCount)
        viewModel.scrollPosition.value =
            Pair(lastChangedItemId, itemCount)
    }
}
