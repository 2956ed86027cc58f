package wa

import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.BufferedSink

/**
 * Obfuscated alias of okhttp3.RequestBody: a subtype Retrofit passes through unchanged as a
 * request body. c(type, content) is RequestBody.create(type, content).
 */
abstract class h0 : RequestBody() {
    companion object {
        @JvmStatic
        fun c(type: MediaType?, content: String): h0 = of(content.toRequestBody(type))

        /** Wraps a real request body. */
        @JvmStatic
        fun of(body: RequestBody): h0 = object : h0() {
            override fun contentType(): MediaType? = body.contentType()
            override fun contentLength(): Long = body.contentLength()
            override fun writeTo(sink: BufferedSink) = body.writeTo(sink)
        }
    }
}
