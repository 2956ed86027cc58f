/*
 * Registers transaction items with the list binding framework. Each new view holder wraps a fresh
 * TransactionItemView, passed as both BaseViewHolder arguments, and every row shares the same
 * interaction callback.
 */
package app.wallet.dashboard.ui

import android.view.ViewGroup
import f.b.a.b.a.a.r.bind.BaseItemViewType
import f.b.a.b.a.a.r.bind.BaseViewHolder
import com.application.zomato.zomatoWallet.dashboard.data.EvlaVikTransactionItemData

class TransactionViewHolderFactory(
    val interaction: TransactionItemView.TransactionInteraction?
) :
    BaseItemViewType<EvlaVikTransactionItemData>(EvlaVikTransactionItemData::class.java) {
    override fun createViewHolder(parent: ViewGroup): BaseViewHolder<EvlaVikTransactionItemData> {
        val transactionItemView = TransactionItemView(parent.context, interaction = interaction)
        return BaseViewHolder(transactionItemView, transactionItemView)
    }

}
