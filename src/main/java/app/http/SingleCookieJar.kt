/*
 * Cookie jar that sends the single cookie it was built with on every request, whatever the URL.
 * Cookies from responses are discarded, and the store only ever holds that same cookie under the
 * last response URL.
 */
package app.http

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

internal class SingleCookieJar(private val cookie: Cookie) : CookieJar {
    private val cookieStore: HashMap<HttpUrl, List<Cookie>> = HashMap<HttpUrl, List<Cookie>>()

    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        return ArrayList<Cookie>().apply { add(cookie) }
    }

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        val cookiesList: List<Cookie> = ArrayList<Cookie>().apply { add(cookie) }
        cookieStore.clear()
        cookieStore[url] = cookiesList
    }
}
