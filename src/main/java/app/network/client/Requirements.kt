/*
 * Supplies `AuthInterceptor` with headers, form fields, a token fetcher and a place to store a
 * refreshed token.
 */
package app.network.client

import payments.zomato.clientbridge.TokenFetcher

interface Requirements {
    fun setAccessToken(token: String)
    fun getServiceParams(): HashMap<String, String>
    fun getHeaders(): HashMap<String, String>
    fun getTokenFetcher(): TokenFetcher
}
