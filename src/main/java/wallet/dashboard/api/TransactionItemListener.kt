/*
 * Callback for a click on a transaction item, which may be null.
 */
package wallet.dashboard.api

import com.application.zomato.zomatoWallet.dashboard.data.EvlaVikTransactionItemData

interface TransactionItemListener {
    fun onTransactionItemClicked(item: EvlaVikTransactionItemData?)
}
