package app.membership.plans.rv

import app.base.items.SearchItem
import com.application.zomato.red.data.PlanSectionItem
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The vertical plan list with the index selected by default. */
class VerticalPlansData(val plans: List<PlanSectionItem>, var selectedIndex: Int) : SearchItem, UniversalRvData {
    override fun getType(): Int = PlanRowTypes.VERTICAL_PLANS
}
