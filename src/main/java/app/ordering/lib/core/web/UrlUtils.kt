package app.ordering.lib.core.web

import android.net.Uri
import app.http.NetworkConfig

/** Checks on web links before the app opens them. */
object UrlUtils {
    /**
     * Whether [url] is an http(s) link of the app's own web site: its host is the site's domain or
     * one of its sub-domains. The site's domain is that of the app's server setting (its last two
     * host labels, e.g. "api.example.com" gives "example.com"). Such links open in the app's web
     * view, others in a browser tab.
     */
    @JvmStatic
    fun isZomatoUrl(url: String?): Boolean {
        if (url.isNullOrBlank()) return false
        val uri = Uri.parse(url)
        val scheme = uri.scheme?.lowercase() ?: return false
        if (scheme != "http" && scheme != "https") return false
        val host = uri.host?.lowercase() ?: return false
        val serverHost = Uri.parse(NetworkConfig.getServerWithoutVersion()).host?.lowercase() ?: return false
        val siteDomain = serverHost.split('.').takeLast(2).joinToString(".")
        return host == siteDomain || host.endsWith(".$siteDomain")
    }
}
