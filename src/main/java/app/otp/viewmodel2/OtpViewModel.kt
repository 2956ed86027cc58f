/*
 * Holds the payment API client and four LiveData channels of the OTP screen; the OTP and resend
 * callbacks write into them and the screen observes them.
 */
package app.otp.viewmodel2

import androidx.lifecycle.MutableLiveData
import app.otp.model2.ResendOTPResponse
import app.payments.status.track.TrackStatusResponse
import com.zomato.commons.network.retrofit.RetrofitHelper
import payments.methods.PaymentMethodsApi

/**
 * Holds the API and the live data of the OTP screen.
 */
class OtpViewModel {

    /**
     * Created once per instance through RetrofitHelper; being a var, it can be replaced.
     */
    var paymentApi: PaymentMethodsApi = RetrofitHelper.createService(PaymentMethodsApi::class.java)

    val paymentStatus = MutableLiveData<TrackStatusResponse>()

    val paymentFailure = MutableLiveData<String>()

    val resendOtpResponse = MutableLiveData<ResendOTPResponse>()

    val resendFailure = MutableLiveData<String>()

}
