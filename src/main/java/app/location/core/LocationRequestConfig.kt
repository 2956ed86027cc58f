/*
 * Holds the settings for one location request: attempt and timeout limits, accuracy bounds, a
 * validator, optional selectors, a not-found message and whether mock locations are allowed. The
 * init block replaces non-positive limits before any caller can read them.
 */
package app.location.core

open class LocationRequestConfig(
    maxAttempts: Int,
    timeoutMillis: Long,
    val minAccuracy: Int,
    val maxAccuracy: Int,
    locationValidator: LocationValidator,
    locations: List<LocationSelector>? = null,
    locationNotFoundErrorMessage: String,
    allowMockLocation: Boolean = false
) {
    val locationNotFoundErrorMessage: String
    val maxAttempts: Int
    val timeoutMillis: Long
    val locationValidator: LocationValidator
    val allowMockLocation: Boolean
    val locations: List<LocationSelector>?

    init {
        // For example, maxAttempts 0 or -3 becomes 10, while 3 stays 3; likewise a timeoutMillis
        // of -1 becomes 10000 ms, while 2500 stays 2500.
        this.maxAttempts = if (maxAttempts <= 0) 10 else maxAttempts // some non-zero default
        this.timeoutMillis = if (timeoutMillis <= 0) 10 * 1000L else timeoutMillis // some non-zero default
        this.locationValidator = locationValidator
        this.locations = locations
        this.locationNotFoundErrorMessage = locationNotFoundErrorMessage
        this.allowMockLocation = allowMockLocation
    }

}
