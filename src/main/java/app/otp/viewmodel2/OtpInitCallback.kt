/*
 * Routes the outcome of the OTP status call into the OtpViewModel it was built with, so observers
 * learn of it through LiveData.
 */
package app.otp.viewmodel2

import f.b.g.g.livedata.ApiCallback
import app.payments.status.track.TrackStatusResponse
import retrofit2.Call
import retrofit2.Response

/**
 * ApiCallback for OTP API call.
 */
class OtpInitCallback(internal val viewModel: OtpViewModel) :
    ApiCallback<TrackStatusResponse.ResponseContainer>() {

    override fun onResponseImpl(
        call: Call<TrackStatusResponse.ResponseContainer>,
        response: Response<TrackStatusResponse.ResponseContainer>?
    ) {
        // All three checks must pass; the inner response may still be null, in which case
        // paymentStatus is set to null.
        if (response != null && response.isSuccessful && response.body() != null) {
            viewModel.paymentStatus.value = response.body()?.response
        } else {
            viewModel.paymentFailure.value = "Payment Failed"
        }
    }

    /**
     * A transport error yields the same "Payment Failed" text as an unsuccessful or empty reply,
     * so observers cannot tell them apart.
     */
    override fun onFailureImpl(
        call: Call<TrackStatusResponse.ResponseContainer>,
        throwable: Throwable
    ) {
        viewModel.paymentFailure.value = "Payment Failed"
    }

}
