package app.http

import okhttp3.Interceptor

/**
 * The app's API server settings: where the API lives and the per-tag settings of its HTTP clients.
 *
 * The server URL is a setting: the Java system property [URL_PROPERTY] (default [DEFAULT_URL]),
 * read on every call so a run (or a test) can point the app at another server before its first
 * request. getServer() is that URL with the API version path, getServerWithoutVersion() the bare
 * URL. Session settings registered for a tag (RetrofitHelper.initialize puts them in
 * [configMap]) supply the tag's client id, version, interceptors and retry policy.
 */
object NetworkConfig {

    /** Settings of one tag's clients, as the network layer reads them. */
    class TagConfig(
        @JvmField val SERVER_WITHOUT_VERSION: String,
        @JvmField val OAUTH_API_BASE_URL: String,
        @JvmField val GUEST_ACCESS_UUID: String?,
        @JvmField val CLIENT_ID: String?,
        @JvmField val VERSION_STRING: String?,
        @JvmField val ZDEV_AUTH: Pair<String, Any?>,
        val interceptors: List<Interceptor>?,
        val debugFlag: Boolean,
        val retryLimit: Long,
        val retryInterval: Long,
        val forceServerEnabled: Boolean
    )

    /** The same lookups for callers that hold the config through an accessor. */
    object Accessor {
        fun getServerWithoutVersion(): String = NetworkConfig.getServerWithoutVersion()
        fun isEnabled(tag: String): Boolean = NetworkConfig.isEnabled(tag)
        fun getTagNames(): List<String> = NetworkConfig.tagNames
        fun getConfig2(tag: String): TagConfig = NetworkConfig.getConfig(tag)
        fun configId(): Int = NetworkConfig.getAppVersionCode()
        /** The force-server cookie's value: the default tag's session cookie value (empty when none). */
        fun getCookieValue(): String = configMap[DEFAULT_TAG]?.cookieValue ?: ""
    }

    const val URL_PROPERTY = "app.api.url"
    const val DEFAULT_URL = "http://localhost:8080/"
    const val DEFAULT_TAG = "Zomato"
    const val API_VERSION_PATH = "v2/"

    /** Session settings per tag. */
    @JvmField
    val configMap: HashMap<String, SessionConfig> = HashMap()

    @JvmField
    val accessor: Accessor = Accessor

    /** The host app's side of the HTTP clients (context, network interceptor); null until set. */
    @JvmField
    var communicator: NetworkCommunicator? = null

    /** Version code of the running app; set by the application at start. */
    private var appVersionCode: Int = 0

    /** Name of the signed-in user's primary identity, as the app last set it. */
    private var primaryName: String? = null

    /** Tags whose session settings are registered. */
    @JvmStatic
    val tagNames: List<String>
        get() = configMap.keys.toList()

    /** The API server's base URL (always ending in '/'), from the [URL_PROPERTY] setting. */
    @JvmStatic
    @JvmOverloads
    fun getServerWithoutVersion(tag: String = DEFAULT_TAG): String {
        val url = System.getProperty(URL_PROPERTY)?.trim().takeUnless { it.isNullOrEmpty() } ?: DEFAULT_URL
        return if (url.endsWith("/")) url else "$url/"
    }

    /** The versioned API root: the server URL plus [API_VERSION_PATH]. */
    @JvmStatic
    @JvmOverloads
    fun getServer(tag: String = DEFAULT_TAG): String = getServerWithoutVersion(tag) + API_VERSION_PATH

    /** The server URL (the [URL_PROPERTY] setting), ending with "/". */
    @JvmStatic
    fun getBaseUrl(): String = getServerWithoutVersion()

    /** Points the app at another server: sets the [URL_PROPERTY] setting. */
    @JvmStatic
    fun setBaseUrl(url: String) {
        System.setProperty(URL_PROPERTY, if (url.endsWith("/")) url else "$url/")
    }

    @JvmStatic
    fun getSessionConfig(tag: String): SessionConfig? = configMap[tag]

    /** A tag is enabled when its session settings are registered and say so. */
    @JvmStatic
    fun isEnabled(tag: String): Boolean = configMap[tag]?.enabled == true

    @JvmStatic
    fun isCurrentApp(tag: String): Boolean = tag == DEFAULT_TAG

    @JvmStatic
    fun getClientId(): String? = configMap[DEFAULT_TAG]?.clientId

    @JvmStatic
    fun getAppVersionCode(): Int = appVersionCode

    @JvmStatic
    fun setAppVersionCode(versionCode: Int) {
        appVersionCode = versionCode
    }

    @JvmStatic
    fun getPrimaryName(): String? = primaryName

    @JvmStatic
    fun setPrimaryName(name: String?) {
        primaryName = name
    }

    @JvmStatic
    fun getConfig(tag: String): TagConfig {
        val session = configMap[tag]
        val server = getServerWithoutVersion(tag)
        return TagConfig(
            SERVER_WITHOUT_VERSION = server,
            OAUTH_API_BASE_URL = server,
            GUEST_ACCESS_UUID = session?.userId,
            CLIENT_ID = session?.clientId,
            VERSION_STRING = session?.versionName,
            ZDEV_AUTH = Pair("Authorization", session?.authToken),
            interceptors = session?.interceptors,
            debugFlag = session?.debugFlag ?: false,
            retryLimit = session?.maxRetryCount ?: 0L,
            retryInterval = session?.baseBackoffTime ?: 0L,
            forceServerEnabled = false
        )
    }
}
