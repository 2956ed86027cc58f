package payments.methods

import app.otp.model2.ResendOTPResponse
import app.payments.status.track.TrackStatusResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * Payment method calls of the app API. The native OTP page posts the code to the checkout URL the
 * order response named, and asks for a new code for the same track id.
 */
interface PaymentMethodsApi {

    @FormUrlEncoded
    @POST
    fun submitNativeOtp(
        @Url checkoutUrl: String,
        @Field("track_id") trackId: String?,
        @Field("otp") otp: String,
        @Field("response_url") responseUrl: String?
    ): Call<TrackStatusResponse.ResponseContainer>

    @FormUrlEncoded
    @POST("resend_native_otp")
    fun resendNativeOtp(
        @Field("track_id") trackId: String?,
        @Field("order_id") orderId: String?
    ): Call<ResendOTPResponse.Container>
}
