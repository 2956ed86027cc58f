/*
 * Optional values; each non-blank one becomes a separate request header.
 */
package app.network.client

class SessionOverrides(
    val authorization: String?,
    val clientBaseUrl: String?,
    val clientBasicAuth: String?,
    val forceServer: String?
)
