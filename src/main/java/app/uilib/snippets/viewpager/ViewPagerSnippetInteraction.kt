package app.uilib.snippets.viewpager

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Taps on a view-pager snippet's page. */
interface ViewPagerSnippetInteraction {
    fun onZViewPagerSnippetType1ItemClicked(actionItemData: ActionItemData?)
}
