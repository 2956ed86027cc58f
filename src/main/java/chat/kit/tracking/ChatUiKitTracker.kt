/*
 * Receives analytics events with optional string parameters, and exceptions with a debug flag.
 */
package chat.kit.tracking

import java.util.HashMap

interface ChatUiKitTracker {

    fun trackEvent(eventName: String, params: HashMap<String, String>?)

    fun logException(exception: Exception, isDebug: Boolean)
}
