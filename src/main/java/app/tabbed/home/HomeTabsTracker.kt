package app.tabbed.home

import app.analytics.AnalyticsEvent

/**
 * Home tab events: the selected tab and sub tab, the ids of all loaded tabs (comma-separated)
 * and the place the home was loaded for.
 */
object HomeTabsTracker {
    fun trackEvent(
        eventName: String,
        tabId: String,
        subTabId: String,
        tabs: String,
        placeId: String,
        placeType: String
    ) {
        AnalyticsEvent.builder()
            .setEventName(eventName)
            .setVar1(tabId)
            .setVar2(subTabId)
            .setVar3(tabs)
            .apply {
                var4 = placeId
                var5 = placeType
            }
            .send()
    }
}
