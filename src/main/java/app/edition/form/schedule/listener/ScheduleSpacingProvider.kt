/*
 * Supplies RecyclerView spacing for each position by reading it from the adapter item at that
 * position.
 */
package app.edition.form.schedule.listener

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.rv.SpacingDecoration
import com.zomato.library.edition.form.schedule.views.EditionScheduleFormFragment
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder

class ScheduleSpacingProvider(
    private val fragment: EditionScheduleFormFragment
) : SpacingDecoration.SpacingProvider {
    /**
     * Items that are not SpacingConfigurationHolder give null, so they receive no configuration
     * from this provider.
     */
    override fun getSpacingConfiguration(
        position: Int,
        view: View,
        parent: RecyclerView
    ): SpacingConfiguration? = (fragment.adapter.getItem(position) as? SpacingConfigurationHolder)?.spacingConfiguration

}
