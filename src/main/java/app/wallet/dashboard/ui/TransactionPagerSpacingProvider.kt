/*
 * Supplies spacing for each transaction row by asking the pager adapter's item at that position
 * for its spacing configuration.
 */
package app.wallet.dashboard.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.auth.social.ListUtils
import app.ui.rv.SpacingDecoration
import com.application.zomato.zomatoWallet.dashboard.view.EvlaVikDashboardTransactionPagerFragment
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder

class TransactionPagerSpacingProvider(val pagerFragment: EvlaVikDashboardTransactionPagerFragment) : SpacingDecoration.SpacingProvider {
    override fun getSpacingConfiguration(
        position: Int,
        view: View,
        parent: RecyclerView
    ): SpacingConfiguration? {
        // An item that is not a SpacingConfigurationHolder gives null here rather than a cast
        // error.
        return (ListUtils.safeGet(pagerFragment.adapter.items, position) as? SpacingConfigurationHolder)?.spacingConfiguration
    }
}
