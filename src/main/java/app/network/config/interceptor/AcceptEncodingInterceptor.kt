package app.network.config.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Asks the server for gzip bodies unless the request already names an encoding. Because the app
 * sets the header itself, OkHttp leaves such bodies compressed; [ContentDecodingInterceptor]
 * unpacks them.
 */
class AcceptEncodingInterceptor(private val tag: String) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (request.header(HEADER) != null) return chain.proceed(request)
        return chain.proceed(request.newBuilder().header(HEADER, "gzip").build())
    }

    companion object {
        const val HEADER = "Accept-Encoding"
    }
}
