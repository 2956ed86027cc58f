/*
 * Lets the sheet's span-configured grid layout manager look up items by position. It reads the
 * sheet's adapter on every call, so it sees the current list.
 */
package app.edition.ui

import com.zomato.library.edition.misc.views.EditionGenericBottomSheet
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class BottomSheetItemProvider(private val sheet: EditionGenericBottomSheet) :
    SpanLayoutConfigGridLayoutManager.ItemProvider {

    override fun getItemAtPosition(position: Int): Any? {
        return sheet.adapter.getItem(position)
    }
}
