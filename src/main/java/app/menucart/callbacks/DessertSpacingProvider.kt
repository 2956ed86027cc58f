/*
 * Supplies spacing for each row of the dessert add-on list by looking up the adapter item at the
 * position being decorated. A row whose item is not a SpacingConfigurationHolder gets null.
 */
package app.menucart.callbacks

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.auth.social.ListUtils
import app.ui.rv.SpacingDecoration
import com.library.zomato.ordering.menucart.views.DessertSuperAddOnFragment
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder

class DessertSpacingProvider(private val fragment: DessertSuperAddOnFragment) : SpacingDecoration.SpacingProvider {
    override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfiguration? {
        val adapter = fragment.adapter
        val configurationHolder = ListUtils.getItemAt(adapter?.items, position) as? SpacingConfigurationHolder
        return configurationHolder?.spacingConfiguration
    }
}
