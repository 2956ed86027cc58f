package app.consumer.main.home.tracking

import app.analytics.AnalyticsEvent
import com.library.zomato.ordering.data.Tab

/** The home's tab analytics; its events are sent by the extensions in this file. */
object AnalyticsTracker

/**
 * A home tab event: [action] (for example "tab_exit") on [tab], sent with the tab's id and track
 * id; nothing is sent without a tab.
 */
fun AnalyticsTracker.trackTab(tab: Tab?, action: String) {
    if (tab == null) return
    val builder = AnalyticsEvent.builder()
    builder.eventName = "HomeTabEvent"
    builder.var1 = tab.id
    builder.var2 = tab.trackId
    builder.var3 = action
    builder.send()
}
