package app.network.config.interceptor

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.asResponseBody
import okio.GzipSource
import okio.buffer

/**
 * Unpacks gzip-encoded response bodies, so later readers get plain bytes. The encoding and length
 * headers are dropped, as they describe the packed body.
 */
class ContentDecodingInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        val body = response.body ?: return response
        if (!"gzip".equals(response.header("Content-Encoding"), ignoreCase = true)) return response
        val decoded = GzipSource(body.source()).buffer().asResponseBody(body.contentType(), -1L)
        return response.newBuilder()
            .removeHeader("Content-Encoding")
            .removeHeader("Content-Length")
            .body(decoded)
            .build()
    }
}
