/*
 * Replaces the cart adapter's items with each list the source emits; elements are cast unchecked
 * to UniversalRvData, and a null list throws at the cast.
 */
package app.wallet.cart.ui

import androidx.lifecycle.Observer
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.application.zomato.zomatoWallet.rechargeCart.bottomSheet.EvlaVikCartBottomSheetFragment

class CartItemsObserver(val fragment: EvlaVikCartBottomSheetFragment) : Observer<List<*>?> {
    override fun onChanged(t: List<*>?) {
        fragment.adapter.setItems(t as List<UniversalRvData>)
    }
}
