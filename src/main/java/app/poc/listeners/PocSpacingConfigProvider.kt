/*
 * Supplies per-item spacing to the list's SpacingDecoration by reading the spacingConfiguration of
 * the fragment adapter's item at each position.
 */
package app.poc.listeners

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.rv.SpacingDecoration
import com.library.zomato.ordering.dranovik.view.POCFragment
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder

class PocSpacingConfigProvider(private val fragment: POCFragment): SpacingDecoration.SpacingProvider {

    override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfiguration? {
        // Items that are not SpacingConfigurationHolder give null, meaning no spacing
        // configuration for that position.
        return (fragment.adapter.getItem(position) as? SpacingConfigurationHolder)?.spacingConfiguration
    }
}
