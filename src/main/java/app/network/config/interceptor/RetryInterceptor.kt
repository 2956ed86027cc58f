package app.network.config.interceptor

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends a request again when it fails with an I/O error or a server error (5xx), at most
 * [retryLimit] more times, waiting [retryInterval] ms times the attempt number between tries.
 * The last failure (error or response) is passed on.
 */
class RetryInterceptor(private val retryLimit: Long, private val retryInterval: Long) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var attempt = 0L
        while (true) {
            try {
                val response = chain.proceed(request)
                if (response.code < 500 || attempt >= retryLimit) return response
                response.close()
            } catch (e: IOException) {
                if (attempt >= retryLimit) throw e
            }
            attempt++
            if (retryInterval > 0) {
                try {
                    Thread.sleep(retryInterval * attempt)
                } catch (e: InterruptedException) {
                    Thread.currentThread().interrupt()
                    throw IOException("Retry interrupted", e)
                }
            }
        }
    }
}
