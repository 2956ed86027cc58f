/*
 * Supplies spacing for each item to the poller list's spacing decoration by looking up the adapter
 * item at the decorated position.
 */
package app.edition.poller.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.rv.SpacingDecoration
import com.zomato.library.edition.poller.EditionPollerActivity
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder

class SpacingConfigProvider(
    private val activity: EditionPollerActivity
) : SpacingDecoration.SpacingProvider {

    override fun getSpacingConfiguration(
        position: Int,
        view: View,
        parent: RecyclerView
    ): SpacingConfiguration? {
        // Items that do not implement SpacingConfigurationHolder yield null, as do holders whose
        // spacingConfiguration is null.
        return (activity.adapter.getItem(position) as? SpacingConfigurationHolder)?.spacingConfiguration
    }
}
