package payments.methods

import app.disbursement.model.PaymentResponseWrapper
import app.otp.model2.ResendOTPResponse
import okhttp3.RequestBody
import payments.zomato.paymentkit.models.GSONGenericResponseObject
import payments.zomato.paymentkit.models.GsonGenericRemoveWalletResponse
import app.payments.status.track.TrackStatusResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.Body
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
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

    /**
     * The legacy payment-methods list of a page (path and parameter names guessed: the code names
     * only the values). Empty values go out absent.
     */
    @GET("get_payment_methods.json")
    fun getPaymentMethods(
        @Query("res_id") resId: Int?,
        @Query("accounts_page") accountsPage: Int?,
        @Query("pay_type") payType: String?,
        @Query("voucher_code") voucherCode: String?,
        @Query("sub_total") subTotal: Double,
        @Query("tip_amount") tipAmount: String?,
        @Query("city_id") cityId: Int?,
        @Query("payment_info_data") paymentInfoData: String?,
        @Header("X-PAYMENTS-APPS") paymentAppsHeader: String?,
        @Query("order_type") orderType: String
    ): Call<PaymentResponseWrapper>

    /** Turns a saved method on or off for the user (payment_method_id, payment_method_type, pref_status). */
    @POST("update_payment_method_preference.json")
    fun updatePaymentMethodPreference(@Body body: RequestBody): Call<GSONGenericResponseObject.GsonGenericResponseContainer>

    /** Unlinks a wallet (wallet_id), sent with the payments token. */
    @POST("remove_wallet.json")
    fun removeWallet(@Header("X-Payments-Token") token: String?, @Body body: RequestBody): Call<GsonGenericRemoveWalletResponse.GsonGenericRemoveWalletResponseContainer>
}
