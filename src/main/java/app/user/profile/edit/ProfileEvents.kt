/*
 * Builds and sends profile analytics events through one private helper. The helper fills the
 * AnalyticsEventData builder's event name and six positional variables, and any variable not
 * passed stays at its default.
 */
package app.user.profile.edit

import app.analytics.AnalyticsEventData

object ProfileEvents {
    /**
     * The trigger identifier goes in var2 and the photo id in var5, while var3 keeps its default.
     */
    fun trackCoverPhotoChanged(triggerIdentifier: String, photoId: String) {
        trackEvent(
            "profile_changed_cover_photo",
            "prev_edit_profile_trigger",
            triggerIdentifier,
            var5 = photoId,
            var6 = "photo",
            var4 = "passive"
        )
    }

    fun trackFeedSessionBegin() {
        trackEvent("feed_session_begin", "profile_home", "feed_session_begin")
    }

    private fun trackEvent(
        eventName: String,
        var1: String,
        var2: String,
        var3: String = "",
        var4: String = "",
        var5: String = "",
        var6: String = "",
    ) {
        AnalyticsEventData.builder().apply {
            this.eventName = eventName
            this.var1 = var1
            this.var2 = var2
            this.var3 = var3
            this.var4 = var4
            this.var5 = var5
            this.var6 = var6
        }.send()
    }
}
