/*
 * Drives the cart's two sticky location bars from the sticky header container's position updates.
 * When the reported position equals the view model's cartItemCount, the sticky CartLocationData
 * items in the main adapter are copied. The first copy is styled and bound to the pending data
 * store under the toolbar, and the second to the cart data store under the bottom bar. Each bar is
 * shown only when its item exists and is sticky; otherwise it is hidden.
 */
package app.menucart.callbacks

import com.library.zomato.ordering.menucart.views.CartFragment
import com.library.zomato.ordering.menucart.rv.data.cart.CartLocationData
import com.library.zomato.ordering.utils.deepCopy
import com.zomato.ui.android.sticky.StickyHeadContainer
import com.zomato.ui.atomiclib.data.ColorData
import q8.b0.showBar
import q8.b0.hideBar

class CartStickyHeaderListener(val host: CartFragment) : StickyHeadContainer.DataCallback {
    override fun onDataChange(position: Int) {
        // Positions past cartItemCount are ignored. With no view model the bound becomes -1, so
        // every non-negative position returns here.
        if (position > host.getCartViewModel()?.cartItemCount ?: -1) {
            return
        }

        // Check for sticky
        val viewModel = host.getCartViewModel()
        // Example: with cartItemCount 5, position 5 gathers the sticky items, while positions 0 to
        // 4 leave nearbyItem null, which hides both bars.
        val nearbyItem = if(position == viewModel?.cartItemCount && position != -1) {
            host.getMainAdapter().items.filterIsInstance<CartLocationData>().filter { it.isSticky == true }
        } else {
            null
        }
        // The styling below is applied to the objects returned by deepCopy, not to the adapter's
        // items directly.
        val nearbyItemTop = nearbyItem?.getOrNull(0)?.let { deepCopy(it, CartLocationData::class.java) } as? CartLocationData?
        val nearbyItemBottom = nearbyItem?.getOrNull(1)?.let { deepCopy(it, CartLocationData::class.java) } as? CartLocationData?
        if (nearbyItemTop != null) {
            nearbyItemTop.let {
                if (it.isSticky == true) {
                    host.showBar(host.getToolbarView())
                    val pendingDataStore = host.getPendingDataStore()
                    // The top item's separator is hidden only when a second sticky item will sit
                    // in the bottom bar.
                    it.setHideSeparator(nearbyItemBottom != null)
                    it.setBackgroundColor(ColorData("white", "900"))
                    pendingDataStore.bind(it)
                } else {
                    host.hideBar(host.getToolbarView())
                }
            }
        } else {
            host.hideBar(host.getToolbarView())
        }
        if (nearbyItemBottom != null) {
            nearbyItemBottom.let {
                if (it.isSticky == true) {
                    host.showBar(host.getBottomBarView())
                    val dataStore = host.getCartDataStore()
                    it.setHideSeparator(false)
                    it.setBackgroundColor(ColorData("white", "900"))
                    dataStore.bind(it)
                } else {
                    host.hideBar(host.getBottomBarView())
                }
            }
        } else {
            host.hideBar(host.getBottomBarView())
        }

    }

    /**
     * Header visibility changes are ignored, so bar state depends only on onDataChange.
     */
    override fun onHeaderVisibilityChange(isVisible: Boolean) {
    }
}
