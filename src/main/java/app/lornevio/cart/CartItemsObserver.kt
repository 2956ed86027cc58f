/*
 * Passes an emitted set of snippet ids and the adapter's current items to the curator, then
 * rewrites each matched row in place.
 */
package app.lornevio.cart

import androidx.lifecycle.Observer
import com.application.zomato.lorneVioV3.LorneVioV3CartFragment

/** Updates the adapter items at the positions picked by the curator. */
class CartItemsObserver<T>(val cartFragment: LorneVioV3CartFragment) : Observer<T> {

    override fun onChanged(t: T) {
        val snippetIdList = t as Set<String>
        val pairList = cartFragment.curator.filterRvData(cartFragment.universalAdapter.items, snippetIdList)
        for (pair in pairList) {
            // A matched position whose row is null keeps its existing adapter item.
            pair.second?.let { cartFragment.universalAdapter.updateItem(pair.first, it) }
        }
    }
}
