/*
 * Lets the grid layout manager fetch the data item at a position from the fragment's adapter. It
 * returns null while the adapter is null.
 */
package app.wallet.userdetails.ui

import com.application.zomato.zomatoWallet.userdetails.view.EvlaVikUserDetailsFragment
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class WalletItemProvider(private val fragment: EvlaVikUserDetailsFragment) :
    SpanLayoutConfigGridLayoutManager.ItemProvider {


    override fun getItemAtPosition(position: Int): UniversalRvData? {
        return fragment.adapter?.getItem(position)
    }

}
