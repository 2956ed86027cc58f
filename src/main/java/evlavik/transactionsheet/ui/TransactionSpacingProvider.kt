/*
 * Supplies per-item spacing to SpacingDecoration by reading the item at a position from the
 * fragment's adapter.
 */
package evlavik.transactionsheet.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.rv.SpacingDecoration
import com.application.zomato.zomatoWallet.transactionBottomSheet.view.EvlaVikTransactionBottomSheetFragment
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder

class TransactionSpacingProvider(private val fragment: EvlaVikTransactionBottomSheetFragment) : SpacingDecoration.SpacingProvider {

    override fun getSpacingConfiguration(itemPosition: Int, view: View, parent: RecyclerView): SpacingConfiguration? {
        val item = fragment.adapter?.getItem(itemPosition)
        // A missing adapter, a null item or an item that is not a SpacingConfigurationHolder all
        // give null, so such rows get no configuration from this provider.
        return (item as? SpacingConfigurationHolder)?.spacingConfiguration
    }
}
