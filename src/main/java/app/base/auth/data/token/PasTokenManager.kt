package app.base.auth.data.token

import app.resources3.PrefsHelper

/**
 * Holds the payments-service token the wallet sends as "x-pas-token". It lives in the app's
 * preferences; a 403 from the wallet service means it is no longer accepted, so it is dropped
 * and the next call goes out without one until a new token is stored.
 */
object PasTokenManager {
    private const val PREF_KEY = "pas_token"

    var token: String
        get() = PrefsHelper.getString(PREF_KEY, "") ?: ""
        set(value) = PrefsHelper.putString(PREF_KEY, value)

    fun handleForbidden() {
        PrefsHelper.remove(PREF_KEY)
    }
}
