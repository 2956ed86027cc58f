package app.http

/**
 * The app's API server settings. The server URL is a setting: the system property `app.api.url`
 * (tests and the start example point it at the API stand-in), else the value saved under
 * [PREF_SERVER_URL], else [DEFAULT_SERVER]. Every URL ends in '/'.
 */
class NetworkConfig private constructor() {

    companion object {
        const val SERVER_PROPERTY = "app.api.url"
        const val PREF_SERVER_URL = "api_server_url"
        const val DEFAULT_SERVER = "https://api.foodapp.example/v2/"

        private fun withSlash(url: String): String = if (url.endsWith("/")) url else "$url/"

        /** The API base URL (for example `https://api.foodapp.example/v2/`). */
        @JvmStatic
        fun getServer(): String {
            val property = System.getProperty(SERVER_PROPERTY)
            if (!property.isNullOrBlank()) return withSlash(property)
            val saved = app.resources3.PrefsHelper.getString(PREF_SERVER_URL, "")
            if (!saved.isNullOrBlank()) return withSlash(saved)
            return DEFAULT_SERVER
        }

        /** The base URL of one client tag; all tags share the app's server. */
        @JvmStatic
        fun getServer(tag: String?): String = getServer()

        @JvmStatic
        fun getBaseUrl(): String = getServer()

        /** The server URL without its trailing API version segment (`…/v2/` → `…/`). */
        @JvmStatic
        fun getServerWithoutVersion(): String = getServer().replace(Regex("v\\d+/$"), "")
    }
}
