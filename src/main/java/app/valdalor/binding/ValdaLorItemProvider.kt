/*
 * Lets the span-configured grid layout manager look up the row at a position through the
 * fragment's adapter, returning null when the fragment has no adapter.
 */
package app.valdalor.binding

import com.application.zomato.user.genericlisting.view.GenericListingFragment
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class ValdaLorItemProvider(val fragment: GenericListingFragment) : SpanLayoutConfigGridLayoutManager.ItemProvider {
    override fun getItemAtPosition(position: Int): UniversalRvData? {
        return fragment.adapter?.getItem(position)
    }

}
