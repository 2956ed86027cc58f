/*
 * Turns taps and impressions on home list snippets into changes to the owning HomeListFragment,
 * reaching its adapter and viewModel through the fragment on each call. It extends
 * SnippetInteractionProvider with the activity, tab id and tab name, and most overrides call the
 * base version before adding their own step. Collapsible buttons insert or remove the rows the
 * view model supplies around the button, and the MIXED_PILLS rail reports an impression with its
 * pill names. Dismissed Type24 snippets leave the list, toggles become bookmark checks or a login,
 * and story items load their details.
 */
package com.library.zomato.ordering.home

import android.view.View
import app.ui.provider.HorizontalListProvider
import app.cache.LoginUtils
import app.location.LocationCacheManager
import app.analytics.AnalyticsTracker
import app.analytics.AnalyticsEvent
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.home.repo.SnippetInteractionProvider
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject
import com.library.zomato.ordering.searchv14.renderers.PillRenderer
import com.library.zomato.ordering.searchv14.source.curators.SearchResultCurator
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.ui.atomiclib.data.zbutton.ZCollapsibleButtonRendererData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.OpenStoryClickActionData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ProgressiveImageView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import androidx.fragment.app.FragmentActivity

class HomeListSnippetInteraction(
    private val fragment: HomeListFragment,
    activity: FragmentActivity,
    tabId: String,
    tabName: String
) : SnippetInteractionProvider(activity, tabId, tabName) {

    /**
     * Read from the fragment's arguments, where newInstance stores it; null when missing or of
     * another type.
     */
    override val locationSearchSource: LocationSearchSource? get() =
        fragment.arguments?.getSerializable("location_search_source")
                as? LocationSearchSource

    /**
     * The video tracking overrides here and below have empty bodies and do not call the base, so
     * nothing is reported from the home list.
     */
    override fun trackVideoLag(data: BaseVideoData, lag: Long, resolution: String) {
    }

    /**
     * Expands or collapses by the button's snippet identifier. Expanding marks the button
     * expanded, rebinds it, and inserts the view model's expanded rows at the button's index,
     * which pushes the button below them. Collapsing removes the rows between the last collapsed
     * row and the button; with that row at 4 and the button at 9, removeItems(5, 4) drops rows 5
     * to 8. Both paths track the change, and nothing happens without an identifier or a matching
     * button.
     */
    override fun onCollapsibleItemClicked(data: ZCollapsibleButtonRendererData?) {
        super.onCollapsibleItemClicked(data)
        val snippetDetails = data?.clickAction?.snippetIdentifier
        with(fragment) {
            if (snippetDetails != null) {
                if (!viewModel.isExpanded(snippetDetails)) {
                    viewModel.getExpandedData(id = snippetDetails)?.apply {
                        val item: UniversalRvData? =
                            adapter.items.firstOrNull { it is ZCollapsibleButtonRendererData && it.clickAction?.snippetIdentifier == snippetDetails }
                        (item as? ZCollapsibleButtonRendererData)?.isExpanded = true
                        if (item != null) {
                            adapter.updateItem(item)
                            adapter.addItems(
                                adapter.items.indexOf(item),
                                this
                            )
                            viewModel.trackExpandCollapse(
                                true,
                                subTabPageType,
                                snippetDetails
                            )
                        }
                    }
                } else {
                    viewModel.getCollapsedData(snippetDetails)?.apply {
                        val index =
                            adapter.items.indexOf(this.last())
                        val item: UniversalRvData? =
                            adapter.items.firstOrNull { it is ZCollapsibleButtonRendererData && it.clickAction?.snippetIdentifier == snippetDetails }
                        (item as? ZCollapsibleButtonRendererData)?.isExpanded = false
                        if (item != null) {
                            adapter.updateItem(item)
                            val index2 = adapter.items.indexOf(item)
                            // Removes the expanded rows between the last collapsed row and the button
                            adapter.removeItems(index + 1, index2 - index - 1)
                            viewModel.trackExpandCollapse(
                                false,
                                subTabPageType,
                                snippetDetails
                            )
                        }
                    }
                }
            }
        }

    }

    override fun onHorizontalRailImpression(
        horizontalRvData: HorizontalListProvider,
        view: View?
    ) {
        super.onHorizontalRailImpression(horizontalRvData, view)
        // Only the MIXED_PILLS rail is tracked, with the list type compared ignoring case.
        if (SearchResultCurator.PillsListType.MIXED_PILLS.name.equals(
                horizontalRvData.listType.toString(),
                true
            )
        ) {
            try {
                // Pills that do not carry a filter item contribute an empty name.
                val pillNames = horizontalRvData.horizontalListItems?.map { item ->
                    val data = item as? PillRenderer.PillData
                    val filterItem = data?.data as? FilterObject.FilterItem
                    filterItem?.textData?.text ?: ""
                }
                // The event carries the tab id, the screen name, the comma-joined pill names, the
                // place id and type, and the applied filters; any exception is logged.
                AnalyticsTracker.track(
                    AnalyticsEvent.builder().apply {
                        action = "FilterRailImpression"
                        var1 = fragment.getSearchTrackingHelperData()?.tabSubTabID
                        var2 = fragment.getSearchTrackingHelperData()?.screenName
                        var3 = pillNames?.joinToString(",")
                        var4 = ""
                        var5 = LocationCacheManager.place?.placeId
                        var6 = LocationCacheManager.place?.placeType
                        setVar(9, "")
                        setVar(10, fragment.viewModel.getCurrentlyAppliedFilters().toString())
                    }.build(), "")
            } catch (e: Exception) {
                ZCrashLogger.logException(e)
            }
        }
    }

    /**
     * Removes only the first row equal to the dismissed data.
     */
    override fun onSnippetDismissed(data: ImageTextSnippetDataType24?) {
        super.onSnippetDismissed(data)
        with(fragment) {
            // Removes the Type24 snippet in the adapter that matches the data passed in.
            val index =
                adapter.items.indexOfFirst { it is ImageTextSnippetDataType24 && it == data }
            if (index != -1) {
                adapter.removeItem(index)
            }
        }
    }

    override fun onToggleInteracted(data: ToggleButtonData?, sourceId: String) {
        super.onToggleInteracted(data, sourceId)
        with(fragment) {
            // Logged-in users go to the view model's bookmark check; everyone else is sent to
            // login, and no bookmark update is made.
            if (LoginUtils.isLoggedIn()) {
                viewModel.checkAndUpdateBookmarkState(
                    data,
                    sourceId
                )
            } else {
                val currentActivity = activity!!
                OrderSDK.getInstance().loginHandler?.startLogin(
                    currentActivity,
                    false,
                    ""
                )
            }
        }
    }

    override fun trackPlay(
        videoData: BaseVideoData,
        position: Long,
        duration: Long,
        autoPlayed: Boolean,
        soundON: Boolean
    ) {
    }

    override fun trackPause(
        videoData: BaseVideoData,
        playedDuration: Long,
        position: Long,
        videoComplete: Boolean,
        isFromScroll: Boolean
    ) {
    }

    override fun trackSoundToggle(data: BaseVideoData, soundOn: Boolean, position: Long) {
    }

    override fun trackError(data: BaseVideoData) {
    }

    /**
     * Story actions mark the item LOADING and request the story details with the action's post
     * body. Any other action falls back to the base handler.
     */
    override fun onV2ImageTextSnippetType17ItemClicked(data: V2ImageTextSnippetDataType17?) {
        with(fragment) {
            when (data?.clickAction?.actionData) {
                is OpenStoryClickActionData -> {
                    updateV2Type17LoadingState(
                        status = ProgressiveImageView.Status.LOADING,
                        id = data?.id
                    )
                    viewModel.getZStoryDetails(
                        clickedZStoryId = data?.id,
                        params = (data?.clickAction?.actionData as? OpenStoryClickActionData)?.postBody
                    )
                }
                else -> super.onV2ImageTextSnippetType17ItemClicked(data)
            }

        }
    }
}
