package app.ui.tracking

/** A click to track: the event's name and the page it happened on. */
open class ClickEvent(val eventName: String?, val pageName: String? = null)
