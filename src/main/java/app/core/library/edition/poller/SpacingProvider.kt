/*
 * Supplies the poller list's spacing decoration with per-item spacing read from the poller
 * activity's adapter.
 */
package app.core.library.edition.poller

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.rv.SpacingDecoration
import com.zomato.library.edition.poller.EditionPollerActivity
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder

/** Spacing of the status poller's list: each item's own spacing configuration. */
class SpacingProvider(private val activity: EditionPollerActivity) : SpacingDecoration.SpacingProvider {
    /**
     * Items that aren't a SpacingConfigurationHolder, or that hold no configuration, yield null.
     */
    override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfiguration? =
        (activity.adapter.getItem(position) as? SpacingConfigurationHolder)?.spacingConfiguration
}
