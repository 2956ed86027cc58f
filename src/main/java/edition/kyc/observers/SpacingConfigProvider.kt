/*
 * Supplies per-item spacing for the form list by asking each adapter item for its own
 * configuration.
 */
package edition.kyc.observers

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.rv.SpacingDecoration.SpacingProvider
import com.zomato.library.edition.options.EditionKYCOptionsFragment
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder

class SpacingConfigProvider(val fragment: EditionKYCOptionsFragment) : SpacingProvider {
    override fun getSpacingConfiguration(
        itemPosition: Int,
        view: View,
        parent: RecyclerView
    ): SpacingConfiguration? {
        with(EditionKYCOptionsFragment) {
            // Items that do not implement SpacingConfigurationHolder give null, so only holders
            // set their spacing here.
            return (fragment.recyclerAdapter.getItem(itemPosition) as? SpacingConfigurationHolder)?.spacingConfiguration
        }
    }
}
