/*
 * Lets the grid layout manager fetch items by position from the fragment's adapter, giving null
 * when there is no adapter.
 */
package app.pro.planpage.callbacks

import com.application.zomato.pro.planPage.v1.view.RalteVioFragment
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class ProPlanItemProvider(private val planPageFragment: RalteVioFragment) : SpanLayoutConfigGridLayoutManager.ItemProvider {
    override fun getItemAtPosition(position: Int): Any? {
        return planPageFragment.adapter?.getItem(position)
    }
}
