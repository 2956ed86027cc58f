package app.auth.token

import android.content.Context
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import app.http.NetworkConfig
import app.resources3.PrefsHelper
import com.application.zomato.app.ZomatoApp
import java.util.Locale

/** Network helpers shared by the app's API calls. */
object NetworkUtils {

    /**
     * The version parameters every API call carries: app version, Android version, and the
     * selected language (the device language until one is chosen).
     */
    @JvmStatic
    fun getVersionMap(): HashMap<String, String> {
        val map = HashMap<String, String>()
        map["app_version"] = appVersion()
        map["android_version"] = Build.VERSION.SDK_INT.toString()
        map["lang"] = PrefsHelper.getString("selected_language", Locale.getDefault().language) ?: Locale.getDefault().language
        return map
    }

    private fun appVersion(): String = try {
        val app = ZomatoApp.instance
        app.packageManager.getPackageInfo(app.packageName, 0).versionName ?: ""
    } catch (e: Exception) {
        ""
    }

    /** [value] in Java serialized form, as the uploads kept on the device store it. */
    @JvmStatic
    @Throws(java.io.IOException::class)
    fun serializeObject(value: java.io.Serializable): ByteArray {
        val bytes = java.io.ByteArrayOutputStream()
        java.io.ObjectOutputStream(bytes).use { it.writeObject(value) }
        return bytes.toByteArray()
    }

    /** The response body's bytes, unzipped when the server sent them gzip-encoded. */
    @JvmStatic
    fun getResponseStream(response: okhttp3.Response): java.io.InputStream {
        val stream = response.body!!.byteStream()
        return if ("gzip".equals(response.header("Content-Encoding"), ignoreCase = true))
            java.util.zip.GZIPInputStream(stream) else stream
    }

    /** Whether a failed TLS handshake for [tag] calls for a fresh pinning token first. */
    @JvmStatic
    fun requiresTokenRefresh(tag: String): Boolean =
        PrefsHelper.getString("pinning_token_$tag", "").isNullOrEmpty().not()

    /**
     * Drops the stored pinning token of [tag] so the next handshake starts clean; true when there
     * was one to drop.
     */
    @JvmStatic
    fun fetchFbToken(tag: String): Boolean {
        if (!requiresTokenRefresh(tag)) return false
        PrefsHelper.putString("pinning_token_$tag", "")
        return true
    }

    /** The parameters common to the app's API calls: the version parameters of [getVersionMap]. */
    @JvmStatic
    fun getCommonParams(): HashMap<String, String> = getVersionMap()

    /** The connected network's kind ("WIFI", "CELLULAR", ...), as the API calls report it. */
    @JvmStatic
    fun getNetworkState(context: Context?): String = app.http.utils.NetworkUtils.getNetworkName(context)

    /** Whether the device has a connected network (false without a context). */
    @JvmStatic
    fun isNetworkAvailable(context: Context?): Boolean {
        val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        @Suppress("DEPRECATION")
        return cm.activeNetworkInfo?.isConnected == true
    }

    /** Whether [url] points at the app's own API server (the `app.api.url` setting). */
    @JvmStatic
    fun isAppUrl(url: String?): Boolean {
        val host = url?.let { Uri.parse(it).host } ?: return false
        return host == Uri.parse(NetworkConfig.getServerWithoutVersion()).host
    }

    /**
     * Splits a query string ("a=1&b=2") into its decoded key/value pairs; empty for a null or
     * empty string.
     */
    @JvmStatic
    fun parseQueryString(queryString: String?): Map<String, String> {
        val keyValue = HashMap<String, String>()
        if (queryString.isNullOrEmpty()) return keyValue
        for (param in queryString.split("&")) {
            val index = param.indexOf("=")
            if (index < 0) continue
            try {
                val key = java.net.URLDecoder.decode(param.substring(0, index), "UTF-8")
                keyValue[key] = java.net.URLDecoder.decode(param.substring(index + 1), "UTF-8")
            } catch (e: java.io.UnsupportedEncodingException) {
                e.printStackTrace()
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            }
        }
        return keyValue
    }

    /** [value] serialized (Java serialization), as the response cache stores it. */
    @JvmStatic
    @Throws(java.io.IOException::class)
    fun toByteArray(value: Any?): ByteArray {
        val bytes = java.io.ByteArrayOutputStream()
        java.io.ObjectOutputStream(bytes).use { it.writeObject(value) }
        return bytes.toByteArray()
    }

    /**
     * The parameters of a query string ("a=1&b=2" gives a=1, b=2), in their order; a part without
     * "=" maps to an empty value. Nothing is decoded here.
     */
    @JvmStatic
    fun getQueryMap(query: String?): HashMap<String, String> {
        val map = LinkedHashMap<String, String>()
        query?.split("&")?.forEach { part ->
            if (part.isEmpty()) return@forEach
            val index = part.indexOf('=')
            if (index < 0) map[part] = "" else map[part.substring(0, index)] = part.substring(index + 1)
        }
        return map
    }

    /** The version parameters to append to a url's query ("&app_version=..&android_version=..&lang=.."). */
    @JvmStatic
    fun getLangQuery(): String =
        getVersionMap().entries.joinToString("") { "&" + it.key + "=" + android.net.Uri.encode(it.value) }
}
