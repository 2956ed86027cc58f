package app.membership.plans.rv

import app.base.items.SearchItem
import com.application.zomato.red.data.PlanSectionItem
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** One plan card of the horizontal plan layout at [position]; [isSelected] marks the chosen one. */
class HorizontalPlanData(val plan: PlanSectionItem, var isSelected: Boolean, val position: Int) : SearchItem, UniversalRvData {
    override fun getType(): Int = PlanRowTypes.HORIZONTAL_PLAN
}
