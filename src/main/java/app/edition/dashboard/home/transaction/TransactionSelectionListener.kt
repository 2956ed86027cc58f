package app.edition.dashboard.home.transaction

import com.zomato.library.edition.misc.models.EditionTransactionModel

/**
 * A card transaction tapped in a list.
 */
interface TransactionSelectionListener {
    fun onTransactionClicked(data: EditionTransactionModel?)
}
