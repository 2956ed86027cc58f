package app.order.lib.common.gifting

import com.library.zomato.ordering.gifting.GiftingFragment
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

/** Gives the grid the gifting page's row at a position, so each row takes its own span. */
class BookmarksDataManager(private val fragment: GiftingFragment) : SpanLayoutConfigGridLayoutManager.ItemProvider {
    override fun getItemAtPosition(position: Int): Any? = fragment.adapter?.getItem(position)
}
