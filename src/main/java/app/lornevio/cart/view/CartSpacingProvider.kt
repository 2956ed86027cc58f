/*
 * Gives the spacing decoration each row's own configuration, read from the fragment adapter's item
 * at that position. Items that do not hold a spacing configuration get null.
 */
package app.lornevio.cart.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.rv.SpacingDecoration.SpacingProvider
import com.application.zomato.zomatoPayV2.cartPage.view.ZomatoPayV2CartFragment
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder

class CartSpacingProvider(private val fragment: ZomatoPayV2CartFragment) : SpacingProvider {
    override fun getSpacingConfiguration(
        pos: Int,
        view: View,
        parent: RecyclerView
    ): SpacingConfiguration? {
        return (ZomatoPayV2CartFragment.getAdapter(fragment).getItem(pos) as? SpacingConfigurationHolder)?.spacingConfiguration
    }
}
