package app.order.lib.feature.crystal.ui

import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalBottomSheetFragmentV2
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

/** Span sizes of the bottom sheet's list come from its own items. */
class CrystalSpanSizeLookup(private val fragment: CrystalBottomSheetFragmentV2) : SpanLayoutConfigGridLayoutManager.ItemProvider {
    override fun getItemAtPosition(position: Int): Any? = fragment.adapter?.getItem(position)
}
