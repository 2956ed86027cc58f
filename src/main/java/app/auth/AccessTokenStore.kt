package app.auth

import app.resources3.PrefsHelper

/** The signed-in user's stored access token (the "access_token" preference). */
class AccessTokenStore private constructor() {

    /** The stored token, or null when nobody is signed in. */
    fun getToken(): String? = PrefsHelper.getString("access_token", "").takeIf { it.isNotEmpty() }

    companion object {
        @JvmStatic
        val instance: AccessTokenStore = AccessTokenStore()
    }
}
