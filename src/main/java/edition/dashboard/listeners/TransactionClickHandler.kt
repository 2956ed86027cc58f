/*
 * When a transaction row is selected, hands its clickAction to the overlay helper with the
 * fragment's activity. This happens only while the fragment is added and the activity is neither
 * finishing nor destroyed.
 */
package edition.dashboard.listeners

import com.zomato.library.edition.dashboard.views.EditionDashboardFragment
import com.zomato.library.edition.misc.models.EditionTransactionModel
import app.edition.overlay.EditionOverlayUtils
import edition.dashboard.snippets.transaction.TransactionSelectionListener

class TransactionClickHandler(private val fragment: EditionDashboardFragment) : TransactionSelectionListener{
    override fun onTransactionSelected(transactionModel: EditionTransactionModel?) {
        fragment.takeIf { it.isAdded }?.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let { fragmentContext ->
            EditionOverlayUtils.handleActionItem(fragmentContext, transactionModel?.clickAction)
        }
    }
}
