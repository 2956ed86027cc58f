/*
 * Lets the span-configuring grid layout manager fetch the item at an adapter position from the
 * fragment's current universalAdapter.
 */
package edition.cardtracking.listeners

import com.zomato.library.edition.cardtracking.EditionCardTrackingFragment
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class ItemProvider(val fragment: EditionCardTrackingFragment): SpanLayoutConfigGridLayoutManager.ItemProvider {
    override fun getItemAtPosition(adapterPosition: Int): Any? {
        return with(fragment) {
            universalAdapter.getItem(adapterPosition)
        }
    }
}
