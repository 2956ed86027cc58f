package app.auth.token

import app.resources3.PrefsHelper

fun getOldAccessToken() : String {
    return PrefsHelper.getString("access_token", "")
}

fun getZomatoAccessToken() : String {
    return PrefsHelper.getString("zomato_access_token", "")
}

/**
 * Both a non-empty old access token and a non-zero stored uid are required.
 */
fun isUserLoggedIn() : Boolean {
    return getOldAccessToken().isNotEmpty() && PrefsHelper.getInt("uid", 0) != 0
}

fun isZomatoTokenValid() : Boolean {
    if (!isUserLoggedIn())
        return false

    // if we already have a cached token, check for its cache duration
    if (getZomatoAccessToken().isNotEmpty() && PrefsHelper.getLong("token_last_updated_at", 0L) > System.currentTimeMillis()) {
        return true
    }

    // token expires within the next hour
    if (getZomatoAccessToken().isNotEmpty() && PrefsHelper.getString("token_expires_at", "").isNotEmpty() && ((PrefsHelper.getString("token_expires_at", "").toLong()) * 1000 - System.currentTimeMillis() <= 1000 * 60 * 60))
        return true

    return false
}
