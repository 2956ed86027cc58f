package app.actions.api

import app.events.EventType
import app.order.lib.core.utils.RefreshCrystalEvent

/** The event bus key of requests to reload the order tracking page; the same key as RefreshCrystalEvent. */
object RefreshEventKeyProvider {
    @JvmField
    val KEY: EventType = RefreshCrystalEvent
}
