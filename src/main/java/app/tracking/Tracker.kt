package app.tracking

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import app.tracking.events.PageTrackingEvent
import app.tracking.events.TrackingEvent

/** The app-side tracker: every event goes to the analytics queue ([AnalyticsTracker]). */
object Tracker {

    @JvmStatic
    fun trackEvent(event: TrackingEvent, tableName: String?) {
        AnalyticsTracker.track(event.event, tableName)
    }

    @JvmStatic
    fun trackPageEvent(event: PageTrackingEvent) {
        AnalyticsTracker.track(event.toAnalyticsEvent(), null)
    }

    /** An action event: [eventName] with its page, two values and the action type. */
    @JvmStatic
    fun trackActionEvent(eventName: String?, pageName: String?, value2: String?, value3: String?, actionType: String?) {
        val b = AnalyticsEvent.builder()
        b.eventName = eventName.orEmpty()
        b.var1 = pageName.orEmpty()
        b.var2 = value2.orEmpty()
        b.var3 = value3.orEmpty()
        b.action = actionType.orEmpty()
        AnalyticsTracker.track(b.build(), null)
    }

    @JvmStatic
    fun trackEvent(event: AnalyticsEvent, tableName: String?) {
        AnalyticsTracker.track(event, tableName)
    }

    @JvmStatic
    fun logEvent(event: AnalyticsEvent, tableName: String?) = trackEvent(event, tableName)

    /** A screen event: [eventName] on [screenName], two values and the action type. */
    @JvmStatic
    fun trackScreenEvent(eventName: String?, screenName: String?, value2: String?, value3: String?, actionType: String?) =
        trackActionEvent(eventName, screenName, value2, value3, actionType)
}
