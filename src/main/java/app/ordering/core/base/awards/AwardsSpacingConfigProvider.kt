package app.ordering.core.base.awards

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.rv.SpacingDecoration
import com.library.zomato.ordering.lorneVo.LorneVoFragment
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder

/**
 * Spacing the awards page's items carry themselves: the item at a position gives its own
 * configuration; null for an out-of-range position or an item without one.
 */
class AwardsSpacingConfigProvider(private val fragment: LorneVoFragment) : SpacingDecoration.SpacingProvider {
    override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfiguration? =
        (fragment.adapter?.items?.getOrNull(position) as? SpacingConfigurationHolder)?.spacingConfiguration
}
