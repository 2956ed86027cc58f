/*
 * Feeds the bill list's spacing decoration. For each adapter position it looks up the item and
 * returns that item's spacing configuration.
 */
package app.shared.library.edition.paybill

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.rv.SpacingDecoration
import com.zomato.library.edition.paybill.EditionPayBillFragment
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder

/** Spacing of the bill list: each item's own spacing configuration. */
class PayBillSpacingProvider(private val fragment: EditionPayBillFragment) : SpacingDecoration.SpacingProvider {
    /**
     * Returns null for an item that does not hold a spacing configuration, or whose configuration
     * is null.
     */
    override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfiguration? =
        (fragment.adapter.getItem(position) as? SpacingConfigurationHolder)?.spacingConfiguration
}
