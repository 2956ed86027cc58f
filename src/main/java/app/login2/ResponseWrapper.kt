/*
 * Gson model of the guest login reply; fetchLoginConfig reads its nested status and uuid, either
 * of which may be null.
 */
package app.login2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Suppress("unused")
class ResponseWrapper {

    @SerializedName("response")
    @Expose
    val response: ResponseData? = null

    class ResponseData {
        @SerializedName("status")
        @Expose
        val status: String? = null

        @SerializedName("uuid")
        @Expose
        val uuid: String? = null
    }
}
