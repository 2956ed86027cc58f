package app.webview

/** What the league web page can ask the app to do. */
interface ZplInteractions {
    interface Listener {
        /** Load another page in place of this one. */
        fun onRedirect(url: String)

        /** Share this text through the system share sheet. */
        fun onShare(text: String)

        /** Open an app link. */
        fun fireDeeplink(url: String)

        /** Leave the page. */
        fun onGoBack()

        /** The order tracking page must reload. */
        fun onCrystalRefresh()
    }
}
