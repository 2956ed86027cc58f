package edition.dashboard.snippets.transaction

import com.zomato.library.edition.misc.models.EditionTransactionModel

/** A transaction of the dashboard list selected. */
interface TransactionSelectionListener {
    fun onTransactionSelected(transactionModel: EditionTransactionModel?)
}
