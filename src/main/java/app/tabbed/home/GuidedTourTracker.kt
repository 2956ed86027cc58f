/*
 * Holds the tour event and page name strings, plus a shared flag for whether the guided tour is
 * on. The companion fills a page tracking builder from an instance's names and sends it.
 */
package app.tabbed.home

import app.resources3.PrefsHelper as PreferencesManager
import app.tracking.Tracker
import app.tracking.events.PageTrackingEvent

class GuidedTourTracker {
    val tourEndEvent: String = "tour_did_end"
    val tourSkipEvent: String = "tour_skip_button_tapped"
    val tourBackgroundEvent: String = "tour_background_tapped"
    val tourNextEvent: String = "tour_next_button_tapped"
    val passiveType: String = "passive"
    val tapType: String = "button_tap"
    val tourPageName: String = "tour_home_page"

    val pageOrderKey: String = "PAGE_ORDER"

    companion object {
        /**
         * Read from the "guided_tour" preference when the companion is first loaded, defaulting to
         * false. HomeRemoteRepository sends it as tourStatus 1 or 0.
         */
        var guidedTourEnabled = PreferencesManager.getBoolean("guided_tour", false)

        /**
         * The builder's existing pageName and eventName are overwritten here.
         */
        fun trackTourPage(m: GuidedTourTracker, builder: PageTrackingEvent.Builder) {
            builder.apply {
                pageName = m.tourPageName
                eventName = m.pageOrderKey
            }

            Tracker.trackPageEvent(builder.build())
        }
    }
}
