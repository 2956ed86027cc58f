/*
 * Base callbacks shared by the auth listeners: a start signal, and a network error with a message
 * and a description.
 */
package app.auth.listeners

interface AuthListener {
    fun onNetworkError(errorMessage: String?, errorDescription: String?)
    fun onStart()
}
