/*
 * Supplies per-item spacing for a SpacingDecoration on the redeem bottom sheet's list by reading
 * it from the adapter item at the requested position.
 */
package edition.redeem.observers

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.rv.SpacingDecoration
import com.zomato.library.edition.redeem.EditionRedeemBottomSheet
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder

class BottomSheetSpacingProvider(private val sheet: EditionRedeemBottomSheet) : SpacingDecoration.SpacingProvider {
    override fun getSpacingConfiguration(
        position: Int,
        view: View,
        parent: RecyclerView
    ): SpacingConfiguration? {
        val item = sheet.getAdapter().getItem(position)
        // Items that do not implement SpacingConfigurationHolder yield null, so the decoration
        // gets no configuration for them.
        return (item as? SpacingConfigurationHolder)?.spacingConfiguration
    }
}
