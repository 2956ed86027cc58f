package app.network.config.interceptor

import app.http.NonPinningClients
import com.zomato.commons.logging.ZCrashLogger
import javax.net.ssl.SSLHandshakeException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * For the pinned client: when the TLS handshake fails (the server's certificate does not match the
 * pinned trust), the failure is logged and the request fails.
 */
class SslFallbackInterceptor(private val tag: String) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        return try {
            chain.proceed(request)
        } catch (e: SSLHandshakeException) {
            ZCrashLogger.logException(e)
            throw e
        }
    }
}
