/*
 * Supplies per-position spacing to a SpacingDecoration by reading items from the card settings
 * fragment's adapter.
 */
package app.base.edition.lib.viewmodel

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.rv.SpacingDecoration
import com.zomato.library.edition.cardsettings.EditionCardSettingsFragment
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder

/** Spacing of the card settings list: each item's own spacing configuration. */
class EditionSpacingProvider(private val fragment: EditionCardSettingsFragment) : SpacingDecoration.SpacingProvider {
    /**
     * Casts the adapter item at this position; an item that is not a SpacingConfigurationHolder,
     * or holds no configuration, yields null.
     */
    override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfiguration? =
        (fragment.adapter.getItem(position) as? SpacingConfigurationHolder)?.spacingConfiguration
}
