package app.core.edition.lib.misc.views

import com.zomato.library.edition.misc.views.EditionGenericBottomSheet
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

/** Gives the grid layout the edition sheet's item at a position, for its span config. */
class EditionSpanConfigProvider(private val sheet: EditionGenericBottomSheet) : SpanLayoutConfigGridLayoutManager.ItemProvider {
    override fun getItemAtPosition(position: Int): Any? = sheet.adapter.getItem(position)
}
