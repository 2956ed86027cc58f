package base.api.data.session.state

import app.resources3.PrefsHelper

/** The signed-in session's stored state. */
object SessionStore {

    /** Stores the session's access token (the logout stores ""). */
    @JvmStatic
    fun setAccessToken(token: String?) {
        PrefsHelper.putString("access_token", token ?: "")
    }
}
