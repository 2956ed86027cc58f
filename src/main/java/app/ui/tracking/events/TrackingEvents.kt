package app.ui.tracking.events

import app.bridge.TrackingHandler
import app.core.ui.atoms.tracking.TrackingProvider

/**
 * A tap on a tracked item: sent as a "click" event with the item's tracking data, unless the item
 * turned click tracking off. Nothing is sent without tracking data.
 */
fun TrackingHandler.trackClick(provider: TrackingProvider?) {
    if (provider == null || provider.disableClickTracking()) return
    if (provider.trackingDataList.isNullOrEmpty()) return
    trackEvent(provider, "click", emptyMap())
}

/**
 * An item shown on screen: sent as an "impression" event with the item's tracking data, unless
 * the item turned impression tracking off. Nothing is sent without tracking data.
 */
fun TrackingHandler.trackImpression(provider: TrackingProvider?) {
    if (provider == null || provider.disableImpressionTracking()) return
    if (provider.trackingDataList.isNullOrEmpty()) return
    trackEvent(provider, "impression", emptyMap())
}

/**
 * A named event on a tracked item (e.g. "clear" on a search bar), with the item's tracking data
 * and no extra values. Nothing is sent without tracking data.
 */
fun TrackingHandler.trackEvent(provider: TrackingProvider?, eventName: String) {
    if (provider == null || provider.trackingDataList.isNullOrEmpty()) return
    trackEvent(provider, eventName, emptyMap())
}

/**
 * A tap that changes an item in place (e.g. expanding or collapsing a section), sent as a "click"
 * event with the item's tracking data and [extraData] (the new state). Nothing is sent without
 * tracking data or when the item turned click tracking off.
 */
fun TrackingHandler.trackInteraction(provider: TrackingProvider?, extraData: Map<String, Any?>) {
    if (provider == null || provider.disableClickTracking()) return
    if (provider.trackingDataList.isNullOrEmpty()) return
    trackEvent(provider, "click", extraData)
}
