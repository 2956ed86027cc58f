package app.shared.goldui.views

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The tabbed plan widget of the plan page; its taps go to [Interaction]. */
class GoldTabbedPlanView {
    interface Interaction {
        fun onZViewPagerSnippetType2ButtonTapped(data: ActionItemData, tabId: String, plan_id: String?)
        fun onZViewPagerSnippetType2ItemSelected(tabId: String, planId: String?)
        fun onInfinityBannerClicked(item: ActionItemData)
    }
}
