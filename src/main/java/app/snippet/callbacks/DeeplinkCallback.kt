/*
 * Hands a deeplink, which may be null, to the implementer.
 */
package app.snippet.callbacks

interface DeeplinkCallback : BaseCallback {
    fun fireDeeplink(deeplink: String?)
}
