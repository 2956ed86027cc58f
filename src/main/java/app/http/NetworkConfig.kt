package app.http

/**
 * The app's API server settings. The base URL is a setting (set at start, or by a test to its
 * stand-in server); it always ends with "/".
 */
object NetworkConfig {
    @Volatile
    private var apiBaseUrl: String = "https://api.zomato.example/v2/"

    @JvmStatic
    fun getBaseUrl(): String = apiBaseUrl

    @JvmStatic
    fun setBaseUrl(url: String) {
        apiBaseUrl = if (url.endsWith("/")) url else "$url/"
    }
}
