package app.auth.listeners

import app.login.model.BaseResponse2

/**
 * Adds the logout result to AuthListener; listeners that need only start and failure keep the
 * empty default.
 */
interface AuthCallbacks: AuthListener {
    fun onLogoutResponse(response: BaseResponse2?) {}
}
