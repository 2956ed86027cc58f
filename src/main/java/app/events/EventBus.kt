/*
 * In-memory publish/subscribe hub: observers register under the string key of an event type, and
 * post calls every observer under the event's key synchronously on the posting thread. A single
 * instance holds all subscriptions, and addListener and removeListener forward to subscribe and
 * unsubscribe.
 */
package app.events

import androidx.lifecycle.Observer
import java.util.concurrent.CopyOnWriteArrayList

object EventBus : EventBusApi {

    /**
     * Copy-on-write lists let post iterate a snapshot while observers are added or removed, even
     * from inside onChanged.
     */
    private val listeners =
        HashMap<String, CopyOnWriteArrayList<Observer<Event>>>()

    override fun subscribe(
        type: EventType,
        listener: Observer<Event>
    ) {
        val key = type.getKey()

        // A null key never gets a list, so subscribing with it is silently ignored.
        if (listeners[key] == null && key != null) {
            listeners[key] = CopyOnWriteArrayList()
        }

        listeners[key]?.let { observers ->
            if (!observers.contains(listener)) {
                observers.add(listener)
            }
        }
    }

    override fun unsubscribe(
        type: EventType,
        listener: Observer<Event>
    ) {
        listeners[type.getKey()]?.remove(listener)
    }

    override fun post(event: Event) {

        // A type with no subscribers, or with a null key, delivers nothing.
        listeners[event.type.getKey()]?.forEach { observer ->
            observer.onChanged(event)
        }
    }

    /** Same as subscribe(). */
    fun addListener(type: EventType, observer: Observer<Event>) = subscribe(type, observer)

    /** Same as unsubscribe(). */
    fun removeListener(type: EventType, observer: Observer<Event>) = unsubscribe(type, observer)
}
