/*
 * Adapts ChatUiKitTracker to ChatErrorReporter, forwarding each tracked event and logged exception
 * with its arguments unchanged.
 */
package chat.sdk.impl

import chat.kit.tracking.ChatUiKitTracker
import chat.support.analytics.ChatErrorReporter

class CrashLoggerBridge : ChatUiKitTracker{

	override fun trackEvent(ename: String, landingViewAttributes: HashMap<String, String>?) {
		ChatErrorReporter.logEvent(ename, landingViewAttributes)

	}

	override fun logException(e: Exception, fatal: Boolean) {
		ChatErrorReporter.logException(e, fatal)

	}
}
