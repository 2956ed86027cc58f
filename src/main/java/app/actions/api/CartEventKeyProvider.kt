package app.actions.api

import app.events.EventType

/**
 * The event bus key of cart changes (an item added, removed or the cart cleared), so pages
 * showing the cart or an order built from it reload.
 */
object CartEventKeyProvider : EventType {
    override fun getKey(): String = CartEventKeyProvider::class.java.canonicalName

    @JvmField
    val KEY: EventType = this
}
