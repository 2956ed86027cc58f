/*
 * Replaces the fragment adapter's items with each observed list. A null value becomes an empty
 * list, and nothing happens while the adapter is null.
 */
package app.wallet.userdetails.ui

import androidx.lifecycle.Observer
import com.application.zomato.zomatoWallet.userdetails.view.EvlaVikUserDetailsFragment
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class ItemListObserver<T>(private val fragment: EvlaVikUserDetailsFragment) : Observer<T> {


    override fun onChanged(t: T) {

        fragment.adapter?.setItems(t as List<UniversalRvData>? ?: emptyList())


    }

}
