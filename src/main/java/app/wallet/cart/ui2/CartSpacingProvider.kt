/*
 * Gives a RecyclerView spacing decoration its per-position spacing by asking the adapter's item at
 * that position for its own configuration. Items that are not a SpacingConfigurationHolder get
 * null.
 */
package app.wallet.cart.ui2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.rv.SpacingDecoration.SpacingProvider
import com.application.zomato.zomatoWallet.rechargeCart.view.EvlaVikCartFragment
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder

class CartSpacingProvider(private val fragment: EvlaVikCartFragment) : SpacingProvider {
    override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfiguration? {
        return ((fragment.adapter.getItem(position) as? SpacingConfigurationHolder)?.spacingConfiguration)
    }
}
