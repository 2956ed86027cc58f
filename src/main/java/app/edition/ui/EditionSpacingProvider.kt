/*
 * Gives per-item RecyclerView spacing from the bottom sheet's adapter. Items that implement
 * SpacingConfigurationHolder supply their own configuration, and every other item yields null.
 */
package app.edition.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.rv.SpacingDecoration.SpacingProvider
import com.zomato.library.edition.misc.views.EditionGenericBottomSheet
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder

class EditionSpacingProvider(val bottomSheet: EditionGenericBottomSheet) : SpacingProvider {
    override fun getSpacingConfiguration(
            position: Int,
            view: View,
            parent: RecyclerView): SpacingConfiguration? {
        // The position is used directly as an index into the sheet's adapter.
        val item = bottomSheet.adapter.getItem(position)
        return if (item is SpacingConfigurationHolder)
            item.spacingConfiguration
            else null
    }

}
