/*
 * Looks up the spacing for a row in the adapter item at that position, the same way
 * DashboardSpacingProvider does.
 */
package app.wallet.dashboard.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.rv.SpacingDecoration
import com.application.zomato.zomatoWallet.dashboard.view.EvlaVikDashboardFragment
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class SpacingConfigProvider(private val fragment: EvlaVikDashboardFragment) : SpacingDecoration.SpacingProvider {
    override fun getSpacingConfiguration(itemPosition: Int, view: View, parent: RecyclerView): SpacingConfiguration? {
        // Null when there is no adapter or the item is not a SpacingConfigurationHolder; a
        // non-null item that is not UniversalRvData throws.
        return ((fragment.adapter?.getItem(itemPosition) as UniversalRvData?) as? SpacingConfigurationHolder)?.spacingConfiguration
    }
}
