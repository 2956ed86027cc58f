package feature.ordering.lib.core.tracking

import app.analytics.AnalyticsEvent

/** Analytics of the location the user picks for the home. */
object LocationTracker {
    /**
     * The home opened location search while [selectionType] ("SelectedAddress" or
     * "SelectedLocation") was set, identified by [id] (the address id or the place id).
     */
    @JvmStatic
    fun trackSelection(selectionType: String, id: String) {
        val builder = AnalyticsEvent.builder()
        builder.eventName = "LocationSearchOpened"
        builder.var1 = selectionType
        builder.var2 = id
        builder.send()
    }
}
