package app.http

import okhttp3.Cookie as p
import okhttp3.CookieJar as q
import okhttp3.HttpUrl as x

internal class SingleCookieJar(private val cookie: p) : q {
    private val cookieStore: HashMap<x, List<p>> = HashMap<x, List<p>>()

    /**
     * Every URL gets the same single cookie; the url argument is ignored.
     */
    override fun loadForRequest(url: x): List<p> {
        return ArrayList<p>().apply { add(cookie) }
    }

    /**
     * Incoming cookies are ignored; the fixed cookie is recorded for the url instead.
     */
    override fun saveFromResponse(url: x, cookies: List<p>) {
        val cookiesList: List<p> = ArrayList<p>().apply { add(cookie) }
        cookieStore.clear()
        cookieStore[url] = cookiesList
    }
}
