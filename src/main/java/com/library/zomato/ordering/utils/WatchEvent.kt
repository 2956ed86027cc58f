package com.library.zomato.ordering.utils

import app.events.EventType

/** Event type the home list listens on (EventBus); key is this object's canonical class name. */
object WatchEvent : EventType {
    override fun getKey(): String = WatchEvent::class.java.canonicalName
}
