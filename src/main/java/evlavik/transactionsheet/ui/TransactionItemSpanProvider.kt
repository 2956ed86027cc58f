/*
 * Lets the grid layout manager look up the adapter item at a position. It returns null while the
 * fragment has no adapter.
 */
package evlavik.transactionsheet.ui

import com.application.zomato.zomatoWallet.transactionBottomSheet.view.EvlaVikTransactionBottomSheetFragment
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class TransactionItemSpanProvider(private val fragment: EvlaVikTransactionBottomSheetFragment) : SpanLayoutConfigGridLayoutManager.ItemProvider {
    override fun getItemAtPosition(position: Int): Any? {
        return fragment.adapter?.getItem(position)
    }
}
