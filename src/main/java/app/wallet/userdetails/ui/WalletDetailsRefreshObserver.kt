/*
 * Listens for a Unit signal and then scans the fragment's adapter for document and input rows,
 * re-notifying each one by index. The adapter and its item list are read when the signal fires. If
 * either is null, the signal has no effect, and rows of other types are never touched.
 */
package app.wallet.userdetails.ui

import androidx.lifecycle.Observer
import wallet.prepaid.ui.WalletUiHelper
import com.application.zomato.zomatoWallet.userdetails.data.ZInputTypeEvlaVikUserDetailsData
import com.application.zomato.zomatoWallet.userdetails.data.EvlaVikUserDetailsDocumentViewData
import com.application.zomato.zomatoWallet.userdetails.view.EvlaVikUserDetailsFragment
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class WalletDetailsRefreshObserver<T>(val fragment: EvlaVikUserDetailsFragment) : Observer<Unit?> {
    override fun onChanged(t: Unit?) {
        // re-notify document and input rows with a payload so that input rows run their validation again
        val walletUiHelper = WalletUiHelper
        val adapter: UniversalAdapter? = fragment.adapter
        if (adapter != null) {
            val items = adapter.items
            if (items != null) {
                for ((index, _) in items.withIndex()) {
                    val data = adapter.getItem(index) as UniversalRvData?
                    if (data is EvlaVikUserDetailsDocumentViewData || data is ZInputTypeEvlaVikUserDetailsData) {
                        // Because a payload is passed, the adapter takes the partial rebind path.
                        // The input delegate then only re-runs validation instead of binding the
                        // row from scratch.
                        adapter.notifyItemChanged(index, UserDetailsPlaceholder())
                    }
                }
            }
        }
    }
}
