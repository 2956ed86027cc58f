/*
 * Gives the spacing decoration the SpacingConfiguration of the cart adapter item at each position.
 * An out-of-range position, or an item that isn't a SpacingConfigurationHolder, gets null, and the
 * view and parent arguments are not used.
 */
package app.menucart.callbacks

import com.library.zomato.ordering.menucart.views.CartFragment
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import app.ui.rv.SpacingDecoration.SpacingProvider

class SpacingConfigProvider(val host: CartFragment) : SpacingProvider {
    override fun getSpacingConfiguration(
        position: Int,
        view: View,
        parent: RecyclerView
    ): SpacingConfiguration? {
        val data = host.getAdapter().items.getOrNull(position) as? SpacingConfigurationHolder
        return data?.spacingConfiguration
    }
}
