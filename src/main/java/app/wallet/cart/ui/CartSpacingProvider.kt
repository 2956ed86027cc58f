/*
 * Supplies per-item spacing for the cart list's spacing decoration by asking each adapter item for
 * its own spacing configuration.
 */
package app.wallet.cart.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.rv.SpacingDecoration
import com.application.zomato.zomatoWallet.rechargeCart.bottomSheet.EvlaVikCartBottomSheetFragment
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder

class CartSpacingProvider(val fragment: EvlaVikCartBottomSheetFragment) : SpacingDecoration.SpacingProvider {
    override fun getSpacingConfiguration(
        position: Int,
        view: View,
        parent: RecyclerView
    ): SpacingConfiguration? {
        // Items that do not implement SpacingConfigurationHolder give null here instead of a cast
        // error.
        return (fragment.adapter.getItem(position) as? SpacingConfigurationHolder)?.spacingConfiguration
    }
}
