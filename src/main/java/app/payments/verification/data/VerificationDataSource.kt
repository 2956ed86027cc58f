/*
 * Wraps one asynchronous verify call, which VerificationRepository makes once per poll, and hands
 * back the parsed status or null.
 */
package app.payments.verification.data

import app.payments.status.poll.PollStatusResponse
import app.payments.upi.common.PaymentsGlobals
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Asks the payments API for the status of a pending payment (verify_payment_status).
 */
open class VerificationDataSource {
    /**
     * The repository passes as retryCount the number of polls already answered, so each request
     * says how many came before it.
     */
    open fun fetchStatus(trackId: String, retryCount: Int, callback: (PollStatusResponse?) -> Unit) {
        val call = PaymentsGlobals.globalService.verifyPaymentStatus(trackId, retryCount)
        call.enqueue(object : Callback<PollStatusResponse> {
            // Non-2xx answers and network failures both reach the callback as null, which the
            // repository counts as a poll without a status.
            override fun onResponse(call: Call<PollStatusResponse>, response: Response<PollStatusResponse>) =
                callback(if (response.isSuccessful) response.body() else null)

            override fun onFailure(call: Call<PollStatusResponse>, t: Throwable) = callback(null)
        })
    }
}
