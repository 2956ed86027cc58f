package app.uikit.rv.data

import app.membership.plans.rv.HorizontalPlanData
import com.application.zomato.red.screens.search.recyclerview.ItemFaqSectionData
import com.zomato.ui.lib.organisms.snippets.share.type1.ZShareSnippetDataType1
import com.zomato.zdatakit.restaurantModals.ClickActionData

/** Taps on the plan page's list rows that are handled by the page itself. */
interface RvItemInteraction {
    fun onLoadMore()
    fun onHorizontalPlanSelected(data: HorizontalPlanData)
    fun onFaqItemClicked(itemFaqSectionData: ItemFaqSectionData)
    fun onLightningSnippetClicked(actionClickData: ClickActionData?)
    fun onCopyTapped(data: ZShareSnippetDataType1?)
    fun onShareButtonTapped(data: ZShareSnippetDataType1?)
}
