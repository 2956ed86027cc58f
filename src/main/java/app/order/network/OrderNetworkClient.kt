package app.order.network

import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException
import java.io.InputStream

/** Plain GET calls whose body is read as a stream (the guest login's). */
object OrderNetworkClient {
    private val client = OkHttpClient()

    /** The body of a GET to [url]; its status is kept in OrderNetworkConstants.responseCode. */
    @JvmStatic
    @Throws(IOException::class)
    fun openStream(url: String): InputStream {
        val response = client.newCall(Request.Builder().url(url).build()).execute()
        OrderNetworkConstants.responseCode = response.code
        return response.body?.byteStream() ?: throw IOException("empty body")
    }
}
