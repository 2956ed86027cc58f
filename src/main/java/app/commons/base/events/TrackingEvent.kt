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
        /** Also sent to the install-attribution service / to outside analytics (no such service here). */
        var shouldTrackAppsFlyer: Boolean = false
        var shouldTrackExternally: Boolean = false
        /** The params with their empty values left out. */
        var properties: Map<String, Any?>
            get() = params
            set(value) { params = value.filterValues { it != null }.mapValues { it.value!! } }
        fun build() = TrackingEvent(eventName, params, isFacebookEvent)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
