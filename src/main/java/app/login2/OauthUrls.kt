/*
 * Builds the OAuth auth URL and callback URL once, when the object is first used, from the default
 * config's OAuth base URL.
 */
package app.login2

import app.http.NetworkConfig

object OauthUrls {
    @JvmField
    val authUrl: String = NetworkConfig.getConfig(NetworkConfig.DEFAULT_TAG).OAUTH_API_BASE_URL + "oauth/auth"

    @JvmField
    val callbackUrl: String = NetworkConfig.getConfig(NetworkConfig.DEFAULT_TAG).OAUTH_API_BASE_URL + "zoauth/callback"
}
