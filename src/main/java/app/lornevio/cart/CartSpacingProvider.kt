/*
 * Gives the spacing decoration each row's spacing by reading the configuration carried by the
 * fragment's adapter item at that position. Items that do not hold one get null, and the view and
 * parent arguments are not used.
 */
package app.lornevio.cart

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.rv.SpacingDecoration
import com.application.zomato.lorneVioV3.LorneVioV3CartFragment
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder

class CartSpacingProvider(private val fragment: LorneVioV3CartFragment) : SpacingDecoration.SpacingProvider {
    override fun getSpacingConfiguration(
            position: Int,
            view: View,
            parent: RecyclerView
    ): SpacingConfiguration? {
        return (fragment.universalAdapter.getItem(position) as? SpacingConfigurationHolder)?.spacingConfiguration
    }

}
