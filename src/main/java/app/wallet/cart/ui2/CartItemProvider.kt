/*
 * Lets a span-configured grid layout manager read the data item at a position from the fragment's
 * adapter, so span decisions follow the current list.
 */
package app.wallet.cart.ui2

import com.application.zomato.zomatoWallet.rechargeCart.view.EvlaVikCartFragment
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class CartItemProvider(private val fragment: EvlaVikCartFragment) : SpanLayoutConfigGridLayoutManager.ItemProvider {

    override fun getItemAtPosition(position: Int): Any? {
        return fragment.adapter.getItem(position)
    }
}
