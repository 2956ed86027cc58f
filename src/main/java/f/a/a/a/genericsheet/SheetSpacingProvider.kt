/*
 * Gives the spacing decoration each item's own spacing configuration, looked up in the sheet's
 * adapter by position.
 */
package f.a.a.a.genericsheet

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.rv.SpacingDecoration.SpacingProvider
import com.library.zomato.ordering.views.genericbottomsheet.GenericBottomSheet
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class SheetSpacingProvider(private val sheet: GenericBottomSheet) : SpacingProvider {
    override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView):
            SpacingConfiguration? {
        // Yields null when there is no adapter or the item does not hold a spacing configuration;
        // the view and parent are not used.
        return (sheet.adapter?.getItem(position) as UniversalRvData?)?.let {
            (it as? SpacingConfigurationHolder)?.spacingConfiguration
        }
    }
}
