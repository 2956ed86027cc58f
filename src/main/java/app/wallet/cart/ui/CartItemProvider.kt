/*
 * Feeds the grid layout manager the cart adapter's item at each position, so span layout follows
 * the adapter's current list.
 */
package app.wallet.cart.ui

import com.application.zomato.zomatoWallet.rechargeCart.bottomSheet.EvlaVikCartBottomSheetFragment
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class CartItemProvider(val fragment: EvlaVikCartBottomSheetFragment) : SpanLayoutConfigGridLayoutManager.ItemProvider {
    override fun getItemAtPosition(position: Int): Any? {
        return fragment.adapter.getItem(position)
    }
}
