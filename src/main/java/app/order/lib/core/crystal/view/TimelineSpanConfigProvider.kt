package app.order.lib.core.crystal.view

import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalFragmentV2
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

/** Span sizes of the timeline list come from the timeline's own items. */
class TimelineSpanConfigProvider(private val fragment: CrystalFragmentV2) : SpanLayoutConfigGridLayoutManager.ItemProvider {
    override fun getItemAtPosition(position: Int): Any? = fragment.timelineAdapter?.getItem(position)
}
