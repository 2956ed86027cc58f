package app.login2

import f.k.d.z.a
import f.k.d.z.c

/**
 * The fields are filled by deserialization only; nothing in this code assigns them.
 */
@Suppress("unused")
class ResponseWrapper {

    @c("response")
    @a
    val response: ResponseData? = null

    class ResponseData {
        @c("status")
        @a
        val status: String? = null

        @c("uuid")
        @a
        val uuid: String? = null
    }
}
