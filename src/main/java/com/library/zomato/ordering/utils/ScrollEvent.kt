package com.library.zomato.ordering.utils

import app.events.EventType

/** Event type the home list listens on (EventBus); key is this object's canonical class name. */
object ScrollEvent : EventType {
    override fun getKey(): String = ScrollEvent::class.java.canonicalName
}
