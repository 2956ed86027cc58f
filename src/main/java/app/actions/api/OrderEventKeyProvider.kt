package app.actions.api

import app.events.EventType
import app.order.lib.core.utils.RefreshOrderEvent

/** The event bus key of order changes; the same key as the order tracking page's RefreshOrderEvent. */
object OrderEventKeyProvider {
    @JvmField
    val KEY: EventType = RefreshOrderEvent
}
