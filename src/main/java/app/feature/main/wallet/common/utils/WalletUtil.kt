package app.feature.main.wallet.common.utils

import com.application.zomato.zomatoWallet.commons.data.EvlaVikImageTextViewData
import com.application.zomato.zomatoWallet.dashboard.data.EvlaVikTransactionCategoryData
import com.application.zomato.zomatoWallet.dashboard.data.TabsEmptyStateData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Rows of one transactions tab: the category's transactions in server order, or, when it has
 * none, one image-and-title row built from the empty-state data (no rows when that is missing too).
 */
object WalletUtil {
    fun curateRvData(categoryData: EvlaVikTransactionCategoryData?, emptyStateData: TabsEmptyStateData?): List<UniversalRvData> {
        val transactions = categoryData?.transactionsList?.filterNotNull().orEmpty()
        if (transactions.isNotEmpty()) return transactions
        if (emptyStateData == null) return emptyList()
        return listOf(
            EvlaVikImageTextViewData(
                imageData = emptyStateData.imageData,
                titleData = emptyStateData.titleData,
                spacingConfiguration = null
            )
        )
    }
}
