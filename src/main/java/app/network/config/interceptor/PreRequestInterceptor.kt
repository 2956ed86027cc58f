package app.network.config.interceptor

import app.http.NetworkConfig
import app.http.addCommonHeaders
import app.http.addHeaders
import app.http.appProvider
import com.zomato.commons.logging.ZCrashLogger
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the app's headers (keys, tokens, device and app facts) to every request before it goes
 * out. The full set needs the host app's provider; without it only the common headers are added.
 * Header building that fails leaves the request as it was.
 */
class PreRequestInterceptor(private val tag: String = NetworkConfig.DEFAULT_TAG) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val withHeaders = try {
            val builder = request.newBuilder()
            if (appProvider?.context != null) addHeaders(builder, tag) else addCommonHeaders(builder, tag)
            builder.build()
        } catch (e: Exception) {
            ZCrashLogger.logException(e)
            request
        }
        return chain.proceed(withHeaders)
    }
}
