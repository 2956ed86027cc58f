/*
 * Declares the Retrofit endpoints for the payment backend. Each method maps to a POST path
 * resolved against the Retrofit base URL and returns an unexecuted Call. Nothing is sent until the
 * caller runs execute() or enqueue(), and a Call can run only once, so a second attempt needs
 * clone(). Most bodies are prebuilt OkHttp RequestBody objects, so whoever builds them fixes their
 * encoding; two methods send form fields instead. Responses arrive in ApiResponse2 generics,
 * nested Container classes or bare models, so callers unwrap by the declared type.
 */
package app.payment.api

import paykit.core.response.ApiResponse as ApiResponse2
import app.payment.banks.BankListResponse
import app.otp.model2.ResendOTPResponse
import ab.a.j.request.CancelResponse
import payments.cards.validation.CardValidationResponse
import app.country.model.CountryContainer
import app.payment.checkout.defaultpayment.UserDefaultPaymentResponse
import app.payments.status.poll.PollStatusResponse
import app.payments.status.PaymentStatusResponse
import app.payments.credit.model.CreditLineData
import app.payment.sections.PaymentSectionsResponse
import payments.topupwallet.model.RechargeResponse
import app.touchpoint.api.model.TouchPointResponse
import app.payment.vpa.AddVpaResponse
import payments.zomato.paymentkit.cards.request.GenericResponseContainer
import payments.zomato.paymentkit.cards.response.CardResponse
import payments.zomato.paymentkit.models.GSONGenericResponseObject
import payments.zomato.paymentkit.models.GsonGenericRemoveWalletResponse
import payments.zomato.paymentkit.models.Response.MakePayment
import payments.zomato.paymentkit.models.initializesdk.InitResponse
import payments.zomato.paymentkit.paymentmethods.models.RetryPaymentResponse
import payments.zomato.paymentkit.promoforward.models.PromoBasedPaymentMethodsResponse
import payments.zomato.paymentkit.tokenisation.AlertBoxDataResponse
import payments.zomato.paymentkit.tokenisation.CardTokenisationResponse
import payments.zomato.paymentkit.tokenisation.FullPageOptInData
import payments.zomato.paymentkit.wallets.GSONGenericAddWalletResponse
import payments.zomato.paymentkit.wallets.GsonGenericLinkWalletResponse
import payments.zomato.paymentkit.wallets.WalletRechargeResponse
import payments.zomato.paymentkit.wallets.ZWalletWrapper
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import okhttp3.RequestBody

/**
 * Several paths appear twice with different response types. Retrofit parses the server's JSON into
 * whichever type the chosen method declares, so the method picked decides which fields are read.
 */
interface PaymentApi {

    // payment methods
    @POST("get_payment_methods_v3")
    fun getPaymentMethods(
        @Body requestBody: RequestBody,
        @HeaderMap headerMap: Map<String, String>?
    ): Call<ApiResponse2<PaymentSectionsResponse>>

    // recharge
    @POST("complete_recharge_order")
    fun completeRechargeOrder(@Body requestBody: RequestBody?): Call<GSONGenericResponseObject.GsonGenericResponseContainer>

    /**
     * Returns an ApiResponse2-wrapped RechargeResponse, while completeRechargeOrder gets only the
     * generic response container.
     */
    @POST("initiate_recharge_order")
    fun initiateRechargeOrder(@Body requestBody: RequestBody?): Call<ApiResponse2<RechargeResponse>>

    // init
    @POST("init")
    fun init(@Body requestBody: RequestBody?): Call<ApiResponse2<InitResponse>>

    // tokenization
    @POST("tokenization_save_consent")
    fun saveTokenizationConsent(
        @Body requestBody: RequestBody?
    ): Call<ApiResponse2<AlertBoxDataResponse>>

    // user default payment
    @POST("get_user_default_payment")
    fun getUserDefaultPayment(
        @Body requestBody: RequestBody?,
        @HeaderMap headerMap: Map<String, String>?
    ): Call<UserDefaultPaymentResponse>

    // link wallet
    @POST("link_wallet")
    fun linkWallet(
        @Body requestBody: RequestBody?
    ): Call<GsonGenericLinkWalletResponse.GsonGenericLinkWalletResponseContainer>

    /**
     * Like getPaymentMethods, takes a header map whose entries are added as HTTP headers alongside
     * the body.
     */
    @POST("get_retry_payment_methods")
    fun getRetryPaymentMethods(
        @Body requestBody: RequestBody?,
        @HeaderMap headerMap: Map<String, String>?
    ): Call<ApiResponse2<RetryPaymentResponse>>

    @POST("get_promo_based_payment_methods")
    fun getPromoBasedPaymentMethods(
        @Body requestBody: RequestBody?,
        @HeaderMap headerMap: Map<String, String>?
    ): Call<ApiResponse2<PromoBasedPaymentMethodsResponse>>

    @POST("edit_card")
    fun editCard(
        @Body requestBody: RequestBody?
    ): Call<GenericResponseContainer>

    /**
     * Declared as Call<Unit>, so Retrofit discards any response body and only the HTTP status and
     * headers reach the caller.
     */
    @POST("single_click_de_enroll")
    fun singleClickDeEnroll(
        @Body requestBody: RequestBody?
    ): Call<Unit>

    @POST("resend_native_otp")
    fun resendCyleLor(
        @Body requestBody: RequestBody?
    ): Call<ResendOTPResponse.Container>

    /**
     * Same path as fetchBankAccounts below, but parsed into AddVpaResponse rather than its wrapper
     * class.
     */
    @POST("verify_and_save_vpa")
    fun verifyAndSaveVpa(
        @Body requestBody: RequestBody?
    ): Call<AddVpaResponse>

    /**
     * Form-encoded: Retrofit leaves a null trackId out of the body, while retryCount is a
     * primitive and is always sent. For example, trackId "t1" with retryCount 2 encodes as
     * track_id=t1&retry_count=2, and a null trackId gives just retry_count=2.
     */
    @FormUrlEncoded
    @POST("verify_payment_status")
    fun verifyPaymentStatus(
        @Field("track_id") trackId: String?,
        @Field("retry_count") retryCount: Int
    ): Call<PollStatusResponse>

    @POST("payment_pref_override")
    fun paymentPrefOverride(@Body requestBody: RequestBody?): Call<GSONGenericResponseObject.GsonGenericResponseContainer>

    @POST("remove_user_vpa")
    fun removeUserVpa(@Body requestBody: RequestBody?): Call<GSONGenericResponseObject.GsonGenericResponseContainer>

    /**
     * Form-encoded like verifyPaymentStatus, so any of flow_type, track_id or data that is null is
     * dropped. A call with only trackId set sends a single field.
     */
    @FormUrlEncoded
    @POST("complete_payment")
    fun completePayment(
        @Field("flow_type") flowType: String?, @Field("track_id") trackId: String?,
        @Field("data") data: String?
    ): Call<PaymentStatusResponse>

    /**
     * Call<Void> leaves the body unparsed; callers see only the status and headers.
     */
    @POST("complete_lazypay_payment")
    fun completeLazypayPayment(@Body request: RequestBody?): Call<Void>

    @POST("get_zomato_wallet")
    fun getZomatoWallet(@Body request: RequestBody?): Call<ZWalletWrapper.Container>

    @POST("get_tokenization_screen")
    fun getTokenizationScreen(@Body request: RequestBody?): Call<ApiResponse2<CardTokenisationResponse>>

    @POST("add_card")
    fun addCard(@Body request: RequestBody?): Call<GenericResponseContainer>

    @POST("get_card_validation_data")
    fun getCardValidationData(
        @Body request: RequestBody?
    ): Call<CardValidationResponse>

    @POST("remove_wallet")
    fun removeWallet(
        @Body request: RequestBody?
    ): Call<GsonGenericRemoveWalletResponse.GsonGenericRemoveWalletResponseContainer>

    @POST("tokenization_bottomsheet_opt_in")
    fun tokenizationBottomsheetOptIn(
        @Body request: RequestBody?
    ): Call<ApiResponse2<FullPageOptInData>>

    /**
     * From here down to makePayment the body parameter is non-null, so Kotlin callers cannot pass
     * null for it.
     */
    @POST("get_all_wallets")
    fun getAllWallets(@Body request: RequestBody): Call<ZWalletWrapper.Container>

    @POST("resend_complete_payment_otp")
    fun resendCompletePaymentOtp(@Body body: RequestBody): Call<Void>

    /**
     * The path has a card/ segment, so it resolves one level deeper under the base URL than the
     * other endpoints.
     */
    @POST("card/verify_card")
    fun verifyCard(@Body body: RequestBody): Call<MakePayment>

    /**
     * Same path as fetchDetails at the end of this interface, parsed into a different
     * CountryContainer class.
     */
    @POST("get_country_details")
    fun getCountryDetails(@Body body: RequestBody): Call<CountryContainer>

    @POST("remove_card")
    fun removeCard(@Body body: RequestBody): Call<ApiResponse2<CardResponse>>

    @POST("configure")
    fun configure(@Body body: RequestBody): Call<ApiResponse2<InitResponse>>

    @POST("cancel_payment")
    fun cancelPayment(@Body body: RequestBody): Call<ApiResponse2<CancelResponse>>

    /**
     * The header map here is named bodyHeaders, but Retrofit still sends its entries as HTTP
     * headers, not as part of the body.
     */
    @POST("make_payment")
    fun makePayment(@Body body: RequestBody, @HeaderMap bodyHeaders: Map<String, String>?): Call<MakePayment>

    @POST("get_touchpoints_data")
    fun getTouchpointsData(@Body body: RequestBody?): Call<ApiResponse2<TouchPointResponse>>

    @POST("add_money")
    fun addMoney(@Body body: RequestBody?): Call<WalletRechargeResponse.WalletRechargeResponseContainer>

    @POST("get_banks")
    fun getBanks(@Body body: RequestBody?): Call<ApiResponse2<BankListResponse>>

    @POST("add_wallet")
    fun addWallet(@Body body: RequestBody?): Call<GSONGenericAddWalletResponse.GsonGenericAddWalletResponseContainer>

    @POST("get_credit_line_signup_data")
    fun getCreditLineSignupData(@Body body: RequestBody?): Call<ApiResponse2<CreditLineData>>

    /**
     * Shares its path with getUserDefaultPayment but parses into DefaultPaymentMethodResponse,
     * written by full name because it is not imported.
     */
    @POST("get_user_default_payment")
    fun fetchDefaultPaymentMethod(
        @Body requestBody: RequestBody?,
        @HeaderMap headerMap: Map<String, String>?
    ): Call<app.payment.network.model.DefaultPaymentMethodResponse>

    @POST("init_secondary")
    fun initSdkSecondary(@Body requestBody: RequestBody?): Call<ApiResponse2<InitResponse>>

    /**
     * Posts to the same path as verifyAndSaveVpa; the response is read as
     * AddVpaResponse.AddVpaResponseWrapper instead.
     */
    @POST("verify_and_save_vpa")
    fun fetchBankAccounts(@Body requestBody: RequestBody?): Call<AddVpaResponse.AddVpaResponseWrapper>

    /**
     * Posts to the same path as getCountryDetails but parses into the CountryContainer nested in
     * CountryModel2. It is referenced by full name because a different CountryContainer is
     * imported.
     */
    @POST("get_country_details")
    fun fetchDetails(@Body body: RequestBody): Call<app.country.model.CountryModel2.CountryContainer>
}
