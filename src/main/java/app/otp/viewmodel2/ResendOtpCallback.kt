/*
 * Routes the resend OTP call result into the OtpViewModel, setting either resendOtpResponse or
 * resendFailure; LiveData.setValue needs the main thread.
 */
package app.otp.viewmodel2

import f.b.g.g.livedata.ApiCallback
import app.otp.model2.ResendOTPResponse
import retrofit2.Call
import retrofit2.Response

/**
 * ApiCallback for Resend OTP API call.
 */
class ResendOtpCallback(internal val viewModel: OtpViewModel) :
    ApiCallback<ResendOTPResponse.Container>() {

    override fun onResponseImpl(
        call: Call<ResendOTPResponse.Container>,
        response: Response<ResendOTPResponse.Container>?
    ) {
        // A successful HTTP status with an empty body still counts as failure and posts "Resend
        // Failed".
        if (response != null && response.isSuccessful && response.body() != null) {
            viewModel.resendOtpResponse.value = response.body()?.responseContainer
        } else {
            viewModel.resendFailure.value = "Resend Failed"
        }
    }

    override fun onFailureImpl(
        call: Call<ResendOTPResponse.Container>,
        throwable: Throwable
    ) {
        viewModel.resendFailure.value = "Resend Failed"
    }

}
