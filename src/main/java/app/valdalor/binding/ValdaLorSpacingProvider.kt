/*
 * Supplies per-row spacing to a spacing decoration by reading the row the fragment's adapter holds
 * at each position.
 */
package app.valdalor.binding

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.rv.SpacingDecoration.SpacingProvider
import com.application.zomato.user.genericlisting.view.GenericListingFragment
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder

class ValdaLorSpacingProvider(val fragment: GenericListingFragment) :
    SpacingProvider {
    override fun getSpacingConfiguration(
        position: Int,
        view: View,
        parent: RecyclerView
    ): SpacingConfiguration? {
        val data = fragment.adapter?.getItem(position)
        // Only rows that implement SpacingConfigurationHolder carry spacing. Other rows, and every
        // position when the fragment has no adapter, get null.
        if (data is SpacingConfigurationHolder) {
            return data.spacingConfiguration
        }

        return null
    }


}
