/*
 * Lets a span-configured grid layout manager look up the item at a position through the sheet's
 * adapter, and gives null when the adapter is absent.
 */
package app.genericform.sheet

import com.library.zomato.ordering.views.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class RvItemProvider(val sheet: GenericFormBottomSheet) : SpanLayoutConfigGridLayoutManager.ItemProvider {
    override fun getItemAtPosition(position: Int): Any? {
        return sheet.adapter?.getItem(position)
    }
}
