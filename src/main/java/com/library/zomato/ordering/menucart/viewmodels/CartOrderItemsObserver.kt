/*
 * Reacts to a pair of a number and a cart item list. It derives the first item's id and the total
 * quantity, refreshes the cart, tags item sources unless add-on tracking is NONE or REMOVING,
 * re-applies the gold state and publishes the payload. When the menu has por order items, the
 * total count is not 4 and the number is 2, it checks whether every por item is selected. It
 * records that result in totalCountLiveData and the repository. The scroll position is set last,
 * with the same id and count.
 */
package com.library.zomato.ordering.menucart.viewmodels

import app.cart.messages.CartUtils
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.rv.data.MenuItemPayload
import com.library.zomato.ordering.menucart.tracking.RecommendCartAddOnTrackHelper
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

class CartOrderItemsObserver<T>(
    private val liveData: MediatorLiveData<MenuItemPayload>,
    private val viewModel: MenuFragmentViewModelImpl
) : Observer<T> {
    override fun onChanged(t: T) {

        // A null or non-Pair value, or a null list, leaves the id empty and the count at zero.
        val pair = t as? Pair<Number, ArrayList<OrderItem>?>
        var itemCount = 0
        var lastChangedItemId = ""
        pair?.second?.let {
            itemCount = it.sumBy { it.quantity }
        }
        pair?.second?.let {
            if (it.isNotEmpty()) {
                lastChangedItemId = it[0]?.item_id ?: ""
            }
        }

        viewModel.refreshCart()
        pair?.second?.forEach {
            if (viewModel.repository.recommendCartAddOnTrackHelper !in arrayListOf(
                    RecommendCartAddOnTrackHelper.NONE,
                    RecommendCartAddOnTrackHelper.REMOVING
                )
            ) {
                // An item with quantity 1 gets initial source "menu" and a cleared current source.
                // An item above 1 keeps its initial source and only gets current source "menu".
                // Zero or lower quantities are left as they are.
                when {
                    it.quantity == 1 -> {
                        it.initialSource = "menu"
                        it.currentSource = null
                    }
                    it.quantity > 1 -> it.currentSource = "menu"
                }
            }
        }

        viewModel.handleGoldStateChange(viewModel.repository.goldState.value)

        liveData.value = MenuItemPayload(lastChangedItemId, itemCount)
        if (viewModel.repository.menuInfo?.porOrderItems != null &&
            (viewModel.totalCountLiveData.value == null || viewModel.totalCountLiveData.value != 4)
        ) {
            // A null pair or first value counts as 0, so the por check is skipped.
            if ((pair?.first?.toInt()
                    ?: 0) == 2
            ) {
                val allItemsAdded: Boolean =
                    with(CartUtils) {
                        viewModel.repository.menuInfo?.porOrderItems.containsAllItems(viewModel.repository.selectedItems)
                    }
                (viewModel.totalCountLiveData as? MutableLiveData<Int>)?.let {
                    // If every por item is among the selected items, the count becomes 2 and
                    // porItemsAdded is set true; if any is missing, the count becomes 3 and
                    // porItemsAdded is false. If totalCountLiveData is not a MutableLiveData, the
                    // count is left alone, but porItemsAdded is still written.
                    it.value = when (allItemsAdded) {
                        true -> 2
                        else -> 3
                    }
                }
                viewModel.repository.porItemsAdded = allItemsAdded
            }
        }
        viewModel.scrollPosition.value =
            Pair(lastChangedItemId, itemCount)
    }
}
