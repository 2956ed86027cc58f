/*
 * ViewPager listener that reacts to sub-tab changes. It reports selections to analytics, sends
 * navigation events for certain page types, and tells the fragment and its selection handler about
 * the change. The shared IntRef holds the last selected page, so re-selecting the same page skips
 * the analytics block. The first settled scroll acts as a selection, so the starting page is
 * handled too.
 */
package app.tabbed.observers

import androidx.viewpager.widget.ViewPager
import app.actions.api.TrackerHelper
import app.analytics2.EventTracker
import app.location.LocationCacheManager
import app.tabbed.home.AnalyticsHelper
import com.application.zomato.tabbed.fragment.TabsFragment
import com.zomato.ui.lib.data.tab.PageTypeEnum
import com.zomato.ui.lib.data.tab.SubTabProvider
import kotlin.jvm.internal.Ref

class TabPageChangeListener(
    private val fragment: TabsFragment,
    private val pageRef: Ref.IntRef
) : ViewPager.SimpleOnPageChangeListener() {

    /**
     * Set to false after the first settled scroll, so later idle frames never select again.
     */
    private var firstScroll = true

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // The first settled scroll reports the initial page as selected
        if (firstScroll && positionOffset == 0.0f && positionOffsetPixels == 0) {
            onPageSelected(position)
            firstScroll = false
        }
    }

    override fun onPageSelected(adapterPageInt: Int) {
        // Analytics fire only when the page differs from the one held in pageRef.
        if (pageRef.element != adapterPageInt) {
            val tabInfo = fragment.tabId ?: ""
            val pageData = fragment.subTabProviders
                ?.let { q8.b0.a.getOrNull(it, adapterPageInt) as SubTabProvider? }
                ?.pageTypeEnum?.pageType ?: ""
            AnalyticsHelper.trackEvent(
                "SubTabSelected",
                tabInfo,
                pageData,
                AnalyticsHelper.eventValue,
                LocationCacheManager.Companion.getPlace()?.placeId ?: "",
                LocationCacheManager.Companion.getPlace()?.placeType ?: ""
            )
            val subTabProvider = fragment.subTabProviders?.let { q8.b0.a.getOrNull(it, adapterPageInt) as SubTabProvider? }
            if (subTabProvider != null) {
                val currentPageType = subTabProvider.pageTypeEnum.pageType
                val trackingDataMap = HashMap<String, String>()
                // The previous sub tab is read from AnalyticsHelper.eventValue before the value is
                // overwritten.
                trackingDataMap["previous_sub_tab_id"] = AnalyticsHelper.eventValue
                AnalyticsHelper.sendTapEvent(subTabProvider, trackingDataMap)
                // The selected sub tab becomes the previous one for the next event
                AnalyticsHelper.eventValue = currentPageType
            }
        }

        // Everything from here on runs on every selection, including a repeat of the same page.
        fragment.onTabTapped("scrolling_tab_button_tapped")
        val toolbarId = fragment.subTabProviders?.get(adapterPageInt)?.pageTypeEnum?.pageType ?: ""
        // Only the editorial videos, collections and events pages map to a label; every other page
        // gives an empty label and sends no event.
        val eventValue = if (toolbarId == PageTypeEnum.PAGE_EDITORIAL_VIDEOS.pageType) {
            "Sneakpeek"
        } else if (toolbarId == PageTypeEnum.PAGE_COLLECTIONS.pageType) {
            "Collections"
        } else if (toolbarId == PageTypeEnum.PAGE_EVENTS.pageType) {
            "Events"
        } else {
            ""
        }
        if (eventValue.isNotEmpty()) {
            val event = TrackerHelper.getClevertapEvent("O2_Top_Nav_Bar_Tapped")
            event.addProperty("Button_Clicked", eventValue)
            EventTracker.trackEvent(event)
        }
        val selectionHandler = fragment.tabSelectionHandler
        if (selectionHandler != null) {
            // The page type may be null if the position has no provider.
            selectionHandler.onSubTabSelected(
                adapterPageInt,
                fragment.subTabProviders?.getOrNull(adapterPageInt)?.pageTypeEnum
            )
        }
        // Record the page before notifying the fragment, so the next selection compares against
        // it.
        pageRef.element = adapterPageInt
        fragment.onSubTabChanged()
        fragment.updateSubTabViews()
    }
}
