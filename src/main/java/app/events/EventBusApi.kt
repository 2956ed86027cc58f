package app.events

import q8.r.t

/**
 * Events are posted to, and listeners registered under, an event type.
 */
interface EventBusApi {
    fun post(event: Event)
    fun subscribe(type: EventType, listener: t<Event>)
    fun unsubscribe(type: EventType, listener: t<Event>)
}
