package app.membership.plans.rv.viewholders

import com.application.zomato.red.data.SearchPlanSectionItem

/** A row of search-plan cards; a card tap goes to [Interaction] with its position. */
class SearchPlanRowViewHolder {
    interface Interaction {
        fun onSearchPlanItemClicked(item: SearchPlanSectionItem, position: Int)
    }
}
