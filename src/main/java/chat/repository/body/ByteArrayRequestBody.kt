/*
 * OkHttp request body that sends one in-memory byte array, such as a single upload chunk.
 */
package chat.repository.body

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink

class ByteArrayRequestBody(
    private val chunk: ByteArray,
    private val mediaType: String?
) : RequestBody() {

    // content length
    override fun contentLength(): Long {

        // An exact size lets OkHttp send a Content-Length header instead of using chunked
        // encoding.
        return chunk.size.toLong()
    }

    // content type
    override fun contentType(): MediaType? {

        // Null when no type is given or when the string does not parse as a media type.
        return mediaType?.toMediaTypeOrNull()
    }

    // writes the chunk to the sink
    override fun writeTo(sink: BufferedSink) {
        // Writes the whole array on every call, so the same body can be written again on a retry.
        sink.write(chunk)
    }
}
