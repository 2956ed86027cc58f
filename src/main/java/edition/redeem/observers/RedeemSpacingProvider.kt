/*
 * Supplies per-row spacing to the redeem list's decoration from the item at the given adapter
 * position; an item that is not a SpacingConfigurationHolder gives null, so this provider sets no
 * spacing for it.
 */
package edition.redeem.observers

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.rv.SpacingDecoration.SpacingProvider
import com.zomato.library.edition.redeem.EditionRedeemFragment
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder

class RedeemSpacingProvider(private val fragment: EditionRedeemFragment) : SpacingProvider {
    override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfiguration? {
        return (fragment.adapter.getItem(position) as? SpacingConfigurationHolder)?.spacingConfiguration
    }
}
