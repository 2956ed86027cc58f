/*
 * Contract for posting events and registering or removing observers by event type.
 */
package app.events

import androidx.lifecycle.Observer

interface EventBusApi {
    fun post(event: Event)
    fun subscribe(type: EventType, listener: Observer<Event>)
    fun unsubscribe(type: EventType, listener: Observer<Event>)
}
