/*
 * Lets the span-configured grid layout manager see the adapter item at a position, reading the
 * fragment's adapter on each call.
 */
package edition.transactions.viewmodel

import com.zomato.library.edition.transactions.EditionTransactionsFragment
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class SpanItemProvider(private val fragment: EditionTransactionsFragment) :
    SpanLayoutConfigGridLayoutManager.ItemProvider {
    override fun getItemAtPosition(position: Int): Any? {
        return fragment.getAdapter().getItem(position)
    }
}
