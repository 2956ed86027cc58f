package app.tracking.events

import app.analytics.AnalyticsEvent

/** A page event: the page's name and what happened on it (sent as var1 of [eventName]). */
class PageTrackingEvent internal constructor(val pageName: String?, val eventName: String?) {

    class Builder {
        var pageName: String? = null
        var eventName: String? = null

        fun build(): PageTrackingEvent = PageTrackingEvent(pageName, eventName)
    }

    fun toAnalyticsEvent(): AnalyticsEvent {
        val b = AnalyticsEvent.builder()
        b.eventName = eventName.orEmpty()
        b.var1 = pageName.orEmpty()
        b.action = "page_view"
        return b.build()
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
