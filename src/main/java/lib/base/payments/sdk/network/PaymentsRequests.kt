package lib.base.payments.sdk.network

import okhttp3.Request
import okhttp3.RequestBody

object PaymentsRequests {
    /** A POST of the body to the URL. */
    @JvmStatic
    fun createPostRequest(url: String, body: RequestBody): Request = Request.Builder().url(url).post(body).build()
}
