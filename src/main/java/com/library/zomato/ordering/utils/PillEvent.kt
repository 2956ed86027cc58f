package com.library.zomato.ordering.utils

import app.events.EventType

/** Event type the home list listens on (EventBus); key is this object's canonical class name. */
object PillEvent : EventType {
    override fun getKey(): String = PillEvent::class.java.canonicalName
}
