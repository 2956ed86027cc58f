/*
 * Handles snippet interactions on search results and tracks analytics for them. A click is first
 * tested as a menu outlet switch: a dismiss action inside the search bottom sheet whose nested
 * refresh targets the menu. That case is tracked, refreshes the menu cart activity and closes the
 * sheet; any other click goes to the superclass. Then a results-tap event is tracked unless the
 * source page ordinal is 2 or 3. Mixed pill rail impressions are tracked, and a dismissed type-24
 * snippet is removed from the adapter.
 */
package com.library.zomato.ordering.searchv14

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.actions.api.RefreshDispatcher
import app.analytics.AnalyticsEvent
import app.auth.social.ListUtils
import app.location.LocationCacheManager
import app.menucart.callbacks.MenuCartRefreshListener
import app.analytics.AnalyticsTracker
import app.ui.action.ActionClickEvent
import app.ui.provider.HorizontalListProvider
import com.library.zomato.ordering.data.MenuRefreshPageData
import com.library.zomato.ordering.home.data.SnippetClickHandlerData
import com.library.zomato.ordering.home.repo.SnippetInteractionProvider
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject
import com.library.zomato.ordering.searchv14.renderers.PillRenderer
import com.library.zomato.ordering.searchv14.source.curators.SearchResultCurator
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.action.RefreshPagesData
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextSnippetDataType24

class ViewModelSnippetInteraction(
    private val fragment: SearchV14Fragment,
    baseActivity: FragmentActivity,
    nitroTrackingPage: String,
    nitroTrackingSource: String) : SnippetInteractionProvider(
    baseActivity,
    nitroTrackingPage,
    nitroTrackingSource
) {

    override fun handleClickActionEvent(
        actionItemData: ActionItemData?,
        clickedClickHandlerData: SnippetClickHandlerData?,
        actionClickEvent: ActionClickEvent?
    ) {
        // All of these must hold: the parent is the bottom sheet, the action type is
        // "dismiss_page", and the nested ActionItemData's list starts with RefreshPagesData of
        // type "menu". A null anywhere in the chain makes == true give false.
        val isO2MenuOutletSwitcherEvent = SearchV14Fragment.run {
            fragment.parentFragment is SearchV14BottomSheetFragment
                    && actionItemData?.actionType == "dismiss_page"
                    && (actionItemData.actionData as? ActionItemData)?.let actionData@ {
                    ((it.actionData as? List<*>)?.let {
                    ListUtils.getOrNull(it, 0) as? RefreshPagesData
                }?.refreshPageType) == "menu"
            } == true
        }
        if (isO2MenuOutletSwitcherEvent){
            // This follows the same nested path as the check, but keeps refreshPageData only when
            // it is MenuRefreshPageData.
            val menuRefreshData = (actionItemData?.actionData as? ActionItemData)?.let actionData@ {
                ((q8.b0.a.getOrNull(it.actionData as? List<*>, 0) as? RefreshPagesData
                )?.refreshPageData) as? MenuRefreshPageData
            }

            // Missing ids fall back to empty strings, so the event is still tracked.
            val currentOutletId = menuRefreshData?.currentResId ?: ""
            val updatedOutletId = menuRefreshData?.updatedResId ?: ""

            // Tracking comes before the refresh and the dismissal, so the event is sent even when
            // the activity is not a MenuCartActivity.
            AnalyticsTracker.track(
                AnalyticsEvent.builder().apply {
                    eventName = "O2MenuOutletSwitcherOptionTapped"
                    var1 = currentOutletId
                    var2 = updatedOutletId
                }.build(),
                ""
            )

            (fragment.activity as? MenuCartActivity)?.let { menuCartActivity ->
                RefreshDispatcher.dispatchRefresh(
                    actionItemData?.actionData as? ActionItemData,
                    MenuCartRefreshListener(menuCartActivity)
                )
            }
            (fragment.parentFragment as? SearchV14BottomSheetFragment)?.dismissAllowingStateLoss()
        } else {
            super.handleClickActionEvent(actionItemData, clickedClickHandlerData, actionClickEvent)
        }
       // This runs after either branch, so an outlet-switch click is also reported as a results
       // tap unless the source check below returns.
       val sourcePage = fragment.sourcePage

        val searchId = fragment.viewModel.searchID
        val queryTerm = fragment.viewModel.getSearchKeyword()

        var interactionType =  clickedClickHandlerData?.title
        val subInteractionType =  clickedClickHandlerData?.itemName

        // Only a deeplink action gives a URL; for any other action type, var5 is null.
        var deeplinkUrl = (actionItemData?.actionData as? DeeplinkActionData)?.url

        // Taps coming from these auto-suggestion sources are not tracked
        when(sourcePage?.ordinal){
            // Returning here skips only the tap event, because the click was already handled
            // above. A null source page falls to else.
            2 -> {
                return
            }
            3 -> {
                return
            }else -> {}
        }

        AnalyticsTracker.track(
            AnalyticsEvent.builder().apply {
                eventName = "SearchResultTapped"
                var1 = searchId
                var2 = queryTerm
                var3 = interactionType
                var4 = subInteractionType
                var5 = deeplinkUrl
            }.build(),
            ""
        )
    }

    /**
     * Only rails whose list type string equals MIXED_PILLS, ignoring case, are tracked.
     */
    override fun onHorizontalRailImpression(horizontalRvData: HorizontalListProvider, view: View?) {
        if (SearchResultCurator.PillsListType.MIXED_PILLS.name.equals(
                horizontalRvData.listType.toString(), true)) {
            // An exception while building or sending the event is logged and does not propagate.
            try {
                // Each item maps to its filter text, or to an empty string, so positions are kept.
                // For example, with three pills where the last has no text, joining gives "A,B,".
                val pillNames: List<String>? = horizontalRvData.horizontalListItems?.map { item ->
                    ((item as? PillRenderer.PillData)?.data as? FilterObject.FilterItem)?.textData?.text ?: ""
                }
                val sourceOfEntry = EnterSourceForTracking.SEARCH.name
                val filterType = pillNames?.joinToString(",")
                val appliedFilters = fragment.viewModel.getCurrentlyAppliedFilters().toString()

                AnalyticsTracker.track(
                    AnalyticsEvent.builder().apply {
                        eventName = "FilterRailImpression"
                        var1 = ""
                        var2 = sourceOfEntry
                        var3 = filterType
                        var4 = ""
                        // These values come from the cached location and are null when no place is
                        // cached.
                        var5 = LocationCacheManager.place?.placeId
                        var6 = LocationCacheManager.place?.placeType ?: null
                        setVar(9,"")
                        setVar(10, appliedFilters)
                    }.build(),
                    ""
                )
            }catch (exception : Exception) {
                ZCrashLogger.logException(exception)
            }
        }
    }

    /**
     * The superclass handles the dismissal first. Then only the first type-24 snippet in the
     * adapter is removed.
     */
    override fun onSnippetDismissed(type: ImageTextSnippetDataType24?) {
        super.onSnippetDismissed(type)
        SearchV14Fragment.run {
            val indexOfSnippet = fragment.adapter.items.indexOfFirst { it is ImageTextSnippetDataType24 }
            // indexOfFirst gives -1 when nothing matches, which equals NO_POSITION, so in that
            // case nothing is removed.
            if (indexOfSnippet != RecyclerView.NO_POSITION) {
                fragment.adapter.removeItem(indexOfSnippet)
            }
        }
    }
}
