package analytics.tracking

import java.util.UUID

/**
 * Holder of the analytics session id sent with every API request (X-Jumbo-Session-Id): one id per
 * app process, made on first use.
 */
object AnalyticsTracker {
    private val sessionId: String by lazy { UUID.randomUUID().toString() }

    @JvmStatic
    fun getJumboSessionId(): String = sessionId
}
