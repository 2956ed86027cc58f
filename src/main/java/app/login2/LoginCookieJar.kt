/*
 * Keeps the cookies for login requests in memory and gives OkHttp the same list for every URL. A
 * preference flag makes the next load throw away the stored cookies. They are replaced by a
 * freshly built set for the login domain: a code verifier, an optional forceserver value, the
 * OAuth callback URL and a client id. The flag is then cleared, so this rebuild happens once per
 * request for a refresh.
 */
package app.login2

import app.resources3.PrefsHelper
import app.http.NetworkConfig
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

class LoginCookieJar : CookieJar {
    /**
     * Changed by both saveFromResponse and the refresh branch. There is no locking around it.
     */
    var cookieList: ArrayList<Cookie> = ArrayList()

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        // Replaces any stored cookie with the same name, so the newest value is the one sent.
        cookieList.removeAll { old -> cookies.any { it.name == old.name } }
        cookieList.addAll(cookies)
    }

    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        // Rebuild the login cookies once a refresh has been requested
        if (PrefsHelper.getBoolean("refresh cookie_store", false)) {
            // The old cookies are dropped, including any that responses saved.
            cookieList.clear()
            val refreshList = ArrayList<Cookie>()
            val codeVerifier = Cookie.Builder()
            codeVerifier.domain("service.example")
            codeVerifier.name("zxcv")
            // The value is read from the code_verifier preference at the moment of the refresh.
            codeVerifier.value(PrefsHelper.getString("code_verifier", ""))
            refreshList.add(codeVerifier.build())

            val domainConfig = NetworkConfig.accessor
            // forceserver is added only while the config for the "Zomato" tag has
            // forceServerEnabled set.
            if (domainConfig.getConfig2("Zomato").forceServerEnabled) {
                val forceServer = Cookie.Builder()
                forceServer.domain("service.example")
                forceServer.name("forceserver")
                forceServer.value(domainConfig.getCookieValue())
                refreshList.add(forceServer.build())
            }

            val rurl = Cookie.Builder()
            rurl.domain("service.example")
            rurl.name("rurl")
            rurl.value(OauthUrls.callbackUrl)
            refreshList.add(rurl.build())

            val cid = Cookie.Builder()
            cid.domain("service.example")
            cid.name("cid")
            // The cid value is chosen by whether the "Zomato" tag is enabled in the network
            // config.
            cid.value(if (domainConfig.isEnabled("Zomato")) "CLIENT_ID_PLACEHOLDER_1" else "CLIENT_ID_PLACEHOLDER_2")
            refreshList.add(cid.build())

            cookieList = refreshList
            // Clearing the flag makes later loads return the rebuilt list as it is, until
            // something sets the flag again.
            PrefsHelper.putBoolean("refresh cookie_store", false)
        }

        // Keeps the first cookie for each name. For example, the list [a=1, b=2, a=3] returns
        // [a=1, b=2]. The url argument is never consulted.
        val uniqueCookies = HashSet<String>()
        val uniqueList = ArrayList<Cookie>()
        for (i in 0 until cookieList.size) {
            val cookie = cookieList[i]
            if (uniqueCookies.add(cookie.name)) {
                uniqueList.add(cookie)
            }
        }
        return uniqueList
    }
}
