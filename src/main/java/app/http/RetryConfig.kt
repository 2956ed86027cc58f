package app.http

/**
 * The retry policy every session config starts from: retries off, at most 3 attempts, backing
 * off from 1 second.
 */
object RetryConfig {
    @JvmField
    var retryEnabled: Boolean = false

    @JvmField
    var maxRetryCount: Long = 3

    @JvmField
    var baseBackoffTime: Long = 1000
}
