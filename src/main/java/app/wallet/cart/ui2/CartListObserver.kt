/*
 * Replaces the fragment adapter's items with each list pushed to this Observer, casting the value
 * to a list of UniversalRvData.
 */
package app.wallet.cart.ui2

import androidx.lifecycle.Observer
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.application.zomato.zomatoWallet.rechargeCart.view.EvlaVikCartFragment

class CartListObserver<T>(private val fragment: EvlaVikCartFragment) : Observer<T> {
    override fun onChanged(t: T){
        fragment.adapter.setItems(t as List<UniversalRvData>)
    }
}
