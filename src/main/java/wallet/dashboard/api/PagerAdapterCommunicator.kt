/*
 * Feeds TransactionPagerAdapter its page count, each position's category and the shared
 * empty-state data.
 */
package wallet.dashboard.api

import com.application.zomato.zomatoWallet.dashboard.data.TabsEmptyStateData
import com.application.zomato.zomatoWallet.dashboard.data.EvlaVikTransactionCategoryData

interface PagerAdapterCommunicator {
    /**
     * A null result is stored as a null argument of that page.
     */
    fun getCategoryData(position: Int): EvlaVikTransactionCategoryData?
    fun getEmptyStateData(): TabsEmptyStateData?
    fun getCount(): Int
}
