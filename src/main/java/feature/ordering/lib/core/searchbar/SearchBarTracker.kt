package feature.ordering.lib.core.searchbar

import app.analytics.AnalyticsEvent
import com.zomato.ui.atomiclib.data.IconData

/** Analytics of the trailing (filter) icon of the home search bar: shown and tapped, by icon code. */
object SearchBarTracker {
    @JvmStatic
    fun trackImpression(icon: IconData?) = send("SearchBarTrailingIconShown", icon)

    @JvmStatic
    fun trackClick(icon: IconData?) = send("SearchBarTrailingIconTapped", icon)

    private fun send(eventName: String, icon: IconData?) {
        if (icon == null) return
        val builder = AnalyticsEvent.builder()
        builder.eventName = eventName
        builder.var1 = icon._code ?: ""
        builder.send()
    }
}
