/*
 * Lets SpanLayoutConfigGridLayoutManager look up the redeem fragment's adapter item at a given
 * position, so the layout manager can read per-item data.
 */
package edition.redeem.observers

import com.zomato.library.edition.redeem.EditionRedeemFragment
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class RedeemFragmentItemProvider(private val fragment: EditionRedeemFragment) :
    SpanLayoutConfigGridLayoutManager.ItemProvider {
    override fun getItemAtPosition(position: Int): Any? {
        return fragment.adapter.getItem(position)
    }
}
