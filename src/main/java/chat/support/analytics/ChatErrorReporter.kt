/*
 * Every logging method ends in sendEvent, which writes the event to logcat at debug level and then
 * passes it to sink when one is set; with no sink, events reach only logcat. The named loggers
 * build their event through send, while callers holding their own EventContents, from
 * newEventContents or getEventBuilder, go through sendEvent, reportEvent or logEventContents. sink
 * is read on each call, so replacing it affects only later events.
 */
package chat.support.analytics

import android.util.Log

/**
 * The chat module's event and error log. Every call becomes one [EventContents]; each is logged
 * and handed to [sink] when one is set (the app sets it to its analytics).
 */
object ChatErrorReporter {

    private const val TAG = "ChatErrorReporter"

    /** One chat event: a name, an optional error message, params and an HTTP code for API failures. */
    class EventContents {
        var eventName: String? = null
        var errorMessage: String? = null
        var metadata: Map<String, String>? = null
        /**
         * Stays 0 unless a caller sets it; nothing here fills it.
         */
        var httpCode: Int = 0
        var endPoint: String? = null

        fun setEventName(name: String?): EventContents = apply { eventName = name }
        fun setMetaData(data: Map<String, String>?): EventContents = apply { metadata = data }

        /**
         * The log line omits httpCode and endPoint, so those two reach only the sink.
         */
        override fun toString(): String = "$eventName $errorMessage $metadata"
    }

    @JvmField
    var sink: ((EventContents) -> Unit)? = null

    fun newEventContents(): EventContents = EventContents()

    fun getEventBuilder(): EventContents = EventContents()

    fun sendEvent(contents: EventContents) {
        Log.d(TAG, contents.toString())
        sink?.invoke(contents)
    }

    fun reportEvent(eventContents: EventContents, endPoint: String?) {
        eventContents.endPoint = endPoint
        sendEvent(eventContents)
    }

    fun logEventContents(tag: String?, contents: EventContents) {
        // The tag fills eventName only when it is unset; an existing name wins.
        if (tag != null && contents.eventName == null) contents.eventName = tag
        sendEvent(contents)
    }

    private fun send(name: String?, params: Map<String, String?>?, errorMessage: String? = null) {
        val contents = EventContents()
        contents.eventName = name
        contents.errorMessage = errorMessage
        // Null values are dropped rather than sent as the text null: type=null, value="x" yields
        // only value=x, and a null map gives null metadata.
        contents.metadata = params?.filterValues { it != null }?.mapValues { it.value.toString() }
        sendEvent(contents)
    }

    @JvmStatic
    @JvmOverloads
    fun logException(exception: Throwable?, isCritical: Boolean = false) {
        Log.w(TAG, "chat exception (critical=$isCritical)", exception)
        // The exception's toString becomes errorMessage; a null exception still sends an EXCEPTION
        // event, with a null message.
        send("EXCEPTION", mapOf("is_critical" to isCritical.toString()), exception?.toString())
    }

    fun logEvent(eventName: String, eventData: Map<String, String>? = null) = send(eventName, eventData)

    /**
     * The value goes in under the key value and overrides any value already in eventValue, since
     * the right side of + wins.
     */
    fun logEvent(eventTag: String, eventValue: Map<String, String>? = null, value: String? = null) =
        send(eventTag, (eventValue ?: emptyMap()) + listOfNotNull(value?.let { "value" to it }))

    /**
     * Both enums are sent by name, and forceLog is only recorded as a param; nothing here decides
     * anything by it.
     */
    fun logUiEvent(componentName: String?, uiType: Enum<*>, uiEventType: Enum<*>, forceLog: Boolean = false) =
        send("UI_EVENT", mapOf("component" to componentName, "ui_type" to uiType.name,
            "ui_event_type" to uiEventType.name, "force_log" to forceLog.toString()))

    fun logUiEvent(eventName: String, type: String? = null, value: String? = null) =
        send(eventName, mapOf("type" to type, "value" to value))

    fun logInteraction(eventName: String, type: String?, value: String?, var3: String?, var4: String?) =
        send(eventName, mapOf("type" to type, "value" to value, "var3" to var3, "var4" to var4))

    fun logOpenEvent(eventName: String) = send(eventName, null)

    fun logPickerEvent(eventName: String, errorMessage: String? = null) = send(eventName, null, errorMessage)

    fun logWarning(eventName: String, errorMessage: String? = null) = send(eventName, null, errorMessage)

    fun logChatWindowLoaded(eventName: String, duration: String?, startCount: String?) =
        send(eventName, mapOf("duration" to duration, "start_count" to startCount))

    fun logEventWithContext(eventName: String, message: String?) = send(eventName, null, message)

    fun logFeedbackSubmit(eventName: String, ratingName: String?, answers: String?, url: String?) =
        send(eventName, mapOf("rating_name" to ratingName, "answers" to answers, "url" to url))

    /**
     * report and trackEvent send the same four param keys as logInteraction, and send drops the
     * missing ones.
     */
    fun report(eventName: String, type: String? = null, value: String? = null, var3: String? = null, var4: String? = null) =
        send(eventName, mapOf("type" to type, "value" to value, "var3" to var3, "var4" to var4))

    fun trackEvent(eventName: String, type: String? = null, eventValue: String? = null, var3: String? = null, var4: String? = null) =
        send(eventName, mapOf("type" to type, "value" to eventValue, "var3" to var3, "var4" to var4))
}
