/*
 * Feeds SpacingDecoration the spacing configuration of the fragment adapter's item at each
 * position.
 */
package app.pro.planpage.callbacks

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.rv.SpacingDecoration
import com.application.zomato.pro.planPage.v1.view.RalteVioFragment
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder

class SpacingProvider(private val planPageFragment: RalteVioFragment) : SpacingDecoration.SpacingProvider {
    override fun getSpacingConfiguration(
        position: Int,
        view: View,
        parent: RecyclerView
    ): SpacingConfiguration? {
        // Only the position is consulted; the result is null when there is no adapter or the item
        // is not a SpacingConfigurationHolder.
        return (planPageFragment.adapter?.getItem(position) as? SpacingConfigurationHolder)?.spacingConfiguration
    }
}
