package feature.consumer.app.tabbed.host

import app.analytics.AnalyticsEvent
import com.library.zomato.ordering.data.Tab

/**
 * Analytics of the home tabs: page loads, tab and sub tab selections. Events go out through
 * [AnalyticsEvent] with their values in var1 onwards; a null value goes as "".
 */
object HomeTracker {

    /** Whether the location the home loaded with came from the cache. */
    @JvmStatic
    var wasLocationCacheHit: Boolean = false

    /** How many pages have loaded since the last sub tab selection, as sent with page events. */
    @JvmStatic
    var pageLoadCount: String = "0"

    /** A page event of [eventName] on the page of [pageType], with the search [keyword] and the search input ([searchParams]'s query) if any. */
    @JvmStatic
    @JvmOverloads
    fun trackPageEvent(eventName: String, pageType: String, keyword: String? = null, searchParams: app.location.search2.SearchParams? = null) {
        val builder = AnalyticsEvent.builder()
        builder.eventName = eventName
        builder.var1 = pageType
        builder.var2 = pageLoadCount
        builder.var3 = keyword ?: ""
        builder.var4 = searchParams?.query ?: ""
        builder.send()
    }

    /** A tab event: the tab's id and type, one extra value, and the place the home shows. */
    @JvmStatic
    fun trackTabEvent(eventName: String, tabId: String, tabType: String, extra: String?, placeId: String?, placeType: String?) {
        val builder = AnalyticsEvent.builder()
        builder.eventName = eventName
        builder.var1 = tabId
        builder.var2 = tabType
        builder.var3 = extra ?: ""
        builder.var4 = placeId ?: ""
        builder.var5 = placeType ?: ""
        builder.send()
    }

    /** A sub tab of [tab] was selected; the "sub_tab_id" of [extras] goes as var3. */
    @JvmStatic
    fun trackSubTabSelected(tab: Tab, extras: Map<String, String>) {
        val builder = AnalyticsEvent.builder()
        builder.eventName = "SubTabSelected"
        builder.var1 = tab.id
        builder.var2 = tab.trackId
        builder.var3 = extras["sub_tab_id"] ?: ""
        builder.send()
    }
}
