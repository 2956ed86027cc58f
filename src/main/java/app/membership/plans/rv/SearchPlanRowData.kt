package app.membership.plans.rv

import app.base.items.SearchItem
import com.application.zomato.red.data.SearchPlanSectionItem
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A row of one or two search-plan cards. */
class SearchPlanRowData(val first: SearchPlanSectionItem, val second: SearchPlanSectionItem?) : SearchItem, UniversalRvData {
    override fun getType(): Int = PlanRowTypes.SEARCH_PLAN_ROW
}
