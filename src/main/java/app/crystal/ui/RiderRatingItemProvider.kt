/*
 * Lets the grid layout manager look up the data at a list position by reading the rider rating
 * sheet's adapter. It yields null when the sheet has no adapter.
 */
package app.crystal.ui

import com.library.zomato.ordering.crystalrevolutionNew.view.RiderRatingBottomSheet
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class RiderRatingItemProvider(
    private val sheet: RiderRatingBottomSheet
) : SpanLayoutConfigGridLayoutManager.ItemProvider {
    override fun getItemAtPosition(position: Int): UniversalRvData? {
        return sheet.adapter?.getItem(position)
    }
}
