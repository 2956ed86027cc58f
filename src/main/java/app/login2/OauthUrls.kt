package app.login2

import app.ui.utils.StringUtils

/**
 * Both URLs are built once, on first access; later preference changes do not update them.
 */
object OauthUrls {
    @JvmField
    val authUrl: String = StringUtils.getNetworkPreferences().signature + "oauth/auth"

    @JvmField
    val callbackUrl: String = StringUtils.getNetworkPreferences().signature + "zoauth/callback"
}
