package app.shared.goldui.data

import app.base.items.SearchItem
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** An empty row of [height] pixels. */
class SpacingData(val height: Int) : SearchItem, UniversalRvData {
    override fun getType(): Int = app.membership.plans.rv.PlanRowTypes.SPACING
}
