/*
 * Lets the span-configured grid layout manager look up the item at an adapter position in the
 * fragment's adapter, returning null when the fragment has no adapter.
 */
package app.pro.planPage.v2.listeners

import com.application.zomato.pro.planPage.v2.view.RalteVioV2Fragment
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class ProPlanSpanConfigProvider(private val fragment: RalteVioV2Fragment) : SpanLayoutConfigGridLayoutManager.ItemProvider {
    override fun getItemAtPosition(adapterPosition: Int): UniversalRvData? {
        return fragment.adapter?.getItem(adapterPosition)
    }
}
