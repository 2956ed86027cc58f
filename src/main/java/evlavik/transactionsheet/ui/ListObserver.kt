/*
 * An observer that pushes each emitted list into the fragment's adapter, replacing a null list
 * with an empty one. If the fragment has no adapter yet, the emission is dropped.
 */
package evlavik.transactionsheet.ui

import com.application.zomato.zomatoWallet.transactionBottomSheet.view.EvlaVikTransactionBottomSheetFragment
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import androidx.lifecycle.Observer

class ListObserver<T>(private val fragment: EvlaVikTransactionBottomSheetFragment) : Observer<List<UniversalRvData>?> {

    override fun onChanged(list: List<UniversalRvData>?) {
        fragment.adapter?.setItems(list ?: emptyList())
    }
}
