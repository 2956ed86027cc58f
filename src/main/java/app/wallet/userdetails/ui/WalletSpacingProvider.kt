/*
 * Supplies per-item spacing to the spacing decoration by reading the adapter item at each
 * position. Only items that implement SpacingConfigurationHolder give a configuration. Other
 * items, or a null adapter, give null. The view and parent arguments are not used.
 */
package app.wallet.userdetails.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.rv.SpacingDecoration
import com.application.zomato.zomatoWallet.userdetails.view.EvlaVikUserDetailsFragment
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder

class WalletSpacingProvider(private val fragment: EvlaVikUserDetailsFragment) :
    SpacingDecoration.SpacingProvider {


    override fun getSpacingConfiguration(
        position: Int,
        view: View,
        parent: RecyclerView
    ): SpacingConfiguration? {
        return (fragment.adapter?.getItem(position) as? SpacingConfigurationHolder)?.spacingConfiguration
    }

}
