package app.order.sdk.library.state

import app.events.EventType

/** Event types a page posts on the app's EventBus when content it shows has changed. */
enum class ContentState : EventType {
    UPDATED;

    override fun getKey(): String = "ContentState.$name"
}
