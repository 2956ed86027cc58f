@file:JvmName("ActionEventExtensions")
package com.commons.helpers.extensions

import app.core.ui.atoms.tracking.TrackingProvider
import app.tracking.analytics.AnalyticsTracker

/** Sends [provider]'s tracking as an "action" event; a null provider sends nothing. */
fun AnalyticsTracker.Companion.fireActionEvent(provider: TrackingProvider?) {
    instance.trackAll(provider, "action", null, null, null)
}
