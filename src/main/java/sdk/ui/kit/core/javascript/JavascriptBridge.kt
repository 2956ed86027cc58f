package sdk.ui.kit.core.javascript

/** What a web page may call on the app (registered as a JavaScript interface). */
interface JavascriptBridge {
    /** The page asks the app to track a visit of [url]. */
    fun track(url: String?)
}
