package app.http

import wa.p
import wa.q
import wa.x

internal class SingleCookieJar(private val cookie: p) : q {
    private val cookieStore: HashMap<x, List<p>> = HashMap<x, List<p>>()

    /**
     * Every URL gets the same single cookie; the url argument is ignored.
     */
    override fun a(url: x): List<p> {
        return ArrayList<p>().apply { add(cookie) }
    }

    /**
     * Incoming cookies are ignored; the fixed cookie is recorded for the url instead.
     */
    override fun b(url: x, cookies: List<p>) {
        val cookiesList: List<p> = ArrayList<p>().apply { add(cookie) }
        cookieStore[url] = cookiesList
    }
}
