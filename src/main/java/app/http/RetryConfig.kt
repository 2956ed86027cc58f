package app.http

/**
 * App-wide retry policy copied into every tag's session settings: whether failed calls are
 * retried (off unless the app turns it on), how many times, and the first back-off in ms.
 * The retry policy every session config starts from: retries off, at most 3 attempts, backing
 * off from 1 second.
 */
object RetryConfig {
    @JvmField
    var retryEnabled: Boolean = false

    @JvmField
    var maxRetryCount: Long = 3L

    @JvmField
    var baseBackoffTime: Long = 1000L
    var maxRetryCount: Long = 3

    @JvmField
    var baseBackoffTime: Long = 1000
}
