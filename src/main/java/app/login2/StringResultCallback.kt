/*
 * Auth listener that also receives the uuid from a successful guest login request.
 */
package app.login2

import app.auth.listeners.AuthListener

internal interface StringResultCallback : AuthListener {
    fun onSuccess(uuid: String)
}
