/*
 * Supplies per-item spacing to the rider rating list's decoration, using the sheet's adapter item
 * at each position.
 */
package app.crystal.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.rv.SpacingDecoration.SpacingProvider
import com.library.zomato.ordering.crystalrevolutionNew.view.RiderRatingBottomSheet
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder

class RiderRatingSpacingProvider(
    private val sheet: RiderRatingBottomSheet
) : SpacingProvider {
    override fun getSpacingConfiguration(
        position: Int,
        view: View,
        parent: RecyclerView
    ): SpacingConfiguration? {
        val data = sheet.adapter?.getItem(position)
        // Items that are not SpacingConfigurationHolder, and a missing adapter, give null. The
        // view and parent arguments are not used.
        return (data as? SpacingConfigurationHolder)?.spacingConfiguration
    }
}
