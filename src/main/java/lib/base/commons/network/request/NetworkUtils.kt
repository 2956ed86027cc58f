package lib.base.commons.network.request

import java.io.IOException
import java.io.InputStream
import java.util.Locale
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Blocking requests of the older screens (run off the main thread).
 */
object NetworkUtils {
    private val client = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .build()

    /** The query parameters every request carries. */
    @JvmStatic
    fun getUrlParams(): String = "lang=" + Locale.getDefault().language + "&client=android"

    /** Runs the request and gives the body to read; throws when the server answers with an error. */
    @JvmStatic
    @Throws(IOException::class)
    fun getResponseStream(request: Request): InputStream {
        val response = client.newCall(request).execute()
        if (!response.isSuccessful) {
            response.close()
            throw IOException("HTTP " + response.code)
        }
        return response.body!!.byteStream()
    }
}
