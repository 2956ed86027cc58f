package shared.app.chat.core.analytics

import chat.support.analytics.ChatErrorReporter

/**
 * The chat screens' analytics calls, under the names the main chat activity uses; events go to
 * ChatErrorReporter.
 */
object ChatCoreBaseAnalyticsManager {
    fun logEvent(eventName: String, map: Map<String, String>? = null) =
        ChatErrorReporter.logEvent(eventName, map)

    fun logUiEvent(eventName: String, payload: String? = null) =
        ChatErrorReporter.logUiEvent(eventName, null, payload)
}
