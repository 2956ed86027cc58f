package app.login2

import com.google.gson.annotations.Expose as a
import com.google.gson.annotations.SerializedName as c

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
