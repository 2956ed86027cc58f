package app.webview

/** Takes a URL a web page navigates to; true when it was handled and the page must not load it. */
interface UrlHandler {
    fun handleUrl(url: String): Boolean
}
