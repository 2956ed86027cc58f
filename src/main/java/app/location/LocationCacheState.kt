/*
 * Process-wide mutable cache switch and timeout, defaulting to off and zero.
 */
package app.location

internal object LocationCacheState {
    var cacheEnabled: Boolean = false
    var cacheTimeout: Int = 0
}
