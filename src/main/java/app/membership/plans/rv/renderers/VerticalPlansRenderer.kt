package app.membership.plans.rv.renderers

import com.application.zomato.red.data.PlanSectionItem

/** Shows the vertical plan list; a plan tap goes to [Interaction]. */
class VerticalPlansRenderer {
    interface Interaction {
        fun onVerticalPlanSelected(data: PlanSectionItem)
    }
}
