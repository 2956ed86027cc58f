/*
 * Gives SpacingDecoration the spacing for a row by reading the configuration of the adapter item
 * at that position. It returns null when the adapter is missing, the position is out of range, or
 * the item is not a SpacingConfigurationHolder.
 */
package app.telvotia.tab

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.rv.SpacingDecoration
import com.application.zomato.user.telvoTia.view.TelvoTiaTabFragment
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder

class SpacingProvider(private val fragment: TelvoTiaTabFragment) : SpacingDecoration.SpacingProvider {
    override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfiguration? {
        return (fragment.adapter?.items?.getOrNull(position) as? SpacingConfigurationHolder)?.spacingConfiguration
    }
}
