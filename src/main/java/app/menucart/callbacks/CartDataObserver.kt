/*
 * Passes each observed value to the cart view as gold card data to show.
 */
package app.menucart.callbacks

import androidx.lifecycle.Observer
import com.library.zomato.ordering.menucart.views.CartView
import com.library.zomato.ordering.menucart.gold.data.GoldCardRVData

class CartDataObserver<T> (private val target: CartView) : Observer<T> {
    override fun onChanged(t: T) {
        // A value of any other type throws ClassCastException here.
        val data = t as GoldCardRVData
        target.showGoldCard(data)
    }
}
