/*
 * Looks up the adapter item at a position for the span-configured grid layout manager, yielding
 * null while the sheet has no adapter.
 */
package f.a.a.a.genericsheet

import com.library.zomato.ordering.views.genericbottomsheet.GenericBottomSheet
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class SheetItemProvider(private val sheet: GenericBottomSheet) : SpanLayoutConfigGridLayoutManager.ItemProvider {
    override fun getItemAtPosition(position: Int): Any? = sheet.adapter?.getItem(position) as UniversalRvData?
}
