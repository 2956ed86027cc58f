package app.http

/** Marks an API call that may be sent again when it fails on the network (see [RetryConfig]). */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class Retryable
