package app.order.lib.feature.crystal.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.rv.SpacingDecoration
import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalBottomSheetFragmentV2
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder

/**
 * The spacing an item of the bottom sheet asks for itself (items that hold a spacing
 * configuration); other items get none from this decoration.
 */
class BaseCartItemViewHolder(private val fragment: CrystalBottomSheetFragmentV2) : SpacingDecoration.SpacingProvider {
    override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfiguration? =
        (fragment.adapter?.getItem(position) as? SpacingConfigurationHolder)?.spacingConfiguration
}
