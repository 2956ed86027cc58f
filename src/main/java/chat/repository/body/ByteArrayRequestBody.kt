package chat.repository.body

import wa.h0
import wa.z
import xa.g

/**
 * Sends the whole array as one body. The reported length is always chunk.size.
 */
class ByteArrayRequestBody(
    private val chunk: ByteArray,
    private val mediaType: String?
) : h0() {

    // content length
    override fun a(): Long {

        return chunk.size.toLong()
    }

    // content type
    override fun b(): z? {

        return z.c(mediaType)
    }

    // writes the chunk to the sink
    override fun e(sink: g) {
        sink.R(chunk)
    }
}
