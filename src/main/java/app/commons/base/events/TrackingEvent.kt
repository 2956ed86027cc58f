package app.commons.base.events

/** An app event with named parameters; isFacebookEvent marks the ones meant for ad attribution. */
class TrackingEvent private constructor(
    val eventName: String?,
    val params: Map<String, Any>,
    val isFacebookEvent: Boolean
) {
    class Builder {
        var eventName: String? = null
        var params: Map<String, Any> = emptyMap()
        var isFacebookEvent: Boolean = false
        fun build() = TrackingEvent(eventName, params, isFacebookEvent)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
