/*
 * Gives a RecyclerView spacing decoration the spacing for each row, taken from the sheet's adapter
 * items. Only items that are both UniversalRvData and SpacingConfigurationHolder provide a
 * configuration. Other items, or a missing adapter, yield null. The view and parent arguments are
 * not used.
 */
package app.genericform.sheet

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.rv.SpacingDecoration
import com.library.zomato.ordering.views.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class SpacingProvider(val sheet: GenericFormBottomSheet) : SpacingDecoration.SpacingProvider {
    override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfiguration? {
        return (sheet.adapter?.getItem(position) as? UniversalRvData)?.let {
            (it as? SpacingConfigurationHolder)?.spacingConfiguration
        }
    }
}
