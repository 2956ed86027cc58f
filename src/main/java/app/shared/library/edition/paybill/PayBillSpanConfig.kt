package app.shared.library.edition.paybill

import com.zomato.library.edition.paybill.EditionPayBillFragment
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

/** Gives the grid layout the bill list item at a position, for its span config. */
class PayBillSpanConfig(private val fragment: EditionPayBillFragment) : SpanLayoutConfigGridLayoutManager.ItemProvider {
    override fun getItemAtPosition(position: Int): Any? = fragment.adapter.getItem(position)
}
