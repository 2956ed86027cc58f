package app.actions.api

import app.analytics2.EventTracker
import com.zomato.commons.common.CleverTapEvent

/** Builds the CleverTap events of the cart and ordering screens. */
object CartAnalytics {
    /** A new CleverTap event with the given name and no properties yet. */
    @JvmStatic
    fun buildCleverTapEvent(eventName: String): CleverTapEvent = CleverTapEvent(eventName)

    @JvmStatic
    fun createEvent(eventName: String): CleverTapEvent = buildCleverTapEvent(eventName)

    /** Sends a CleverTap event with just its name (no properties). */
    @JvmStatic
    fun trackEvent(eventName: String) {
        EventTracker.sendEvent(buildCleverTapEvent(eventName))
    }

    /** Tells CleverTap that location search was opened from [pageName] in session [sessionId]. */
    @JvmStatic
    fun trackLocationSearchOpened(pageName: String?, sessionId: String?) {
        val event = buildCleverTapEvent("Location_Search_Opened")
        event.addProperty("Page_Name", pageName)
        event.addProperty("Session_ID", sessionId)
        app.analytics2.EventTracker.track(event)
    }

    /** Tells CleverTap a home snippet was tapped: its title, subtitle and the deeplink it opens. */
    @JvmStatic
    fun trackSnippetClick(title: String, subtitle: String, deeplink: String) {
        val event = buildCleverTapEvent("Snippet_Clicked")
        event.addProperty("Title", title)
        event.addProperty("Subtitle", subtitle)
        event.addProperty("Deeplink", deeplink)
        app.analytics2.EventTracker.track(event)
    }
}
