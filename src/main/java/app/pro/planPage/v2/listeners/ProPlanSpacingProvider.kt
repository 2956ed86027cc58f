/*
 * Gives a spacing decoration the spacing configuration of the adapter item at each position.
 */
package app.pro.planPage.v2.listeners

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.rv.SpacingDecoration
import com.application.zomato.pro.planPage.v2.view.RalteVioV2Fragment
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder

class ProPlanSpacingProvider(private val fragment: RalteVioV2Fragment) : SpacingDecoration.SpacingProvider {

    override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfiguration? {
        // Items not implementing SpacingConfigurationHolder, or a missing adapter, give null; view
        // and parent are not consulted.
        return (fragment.adapter?.getItem(position) as? SpacingConfigurationHolder)?.spacingConfiguration
    }
}
