/*
 * Declares the card product's Retrofit calls, grouped by screen. The endpoint goes in as @Url: an
 * absolute URL replaces the service's base URL, and a relative one is resolved against it. A
 * method returning Call sends nothing until the caller enqueues or executes it; PayBillCallback
 * reads the answer of getPayBill this way. A suspend method runs when awaited in a coroutine.
 * Typed bodies pass through the Retrofit instance's converter, and RequestBody arguments are sent
 * as built, with their own content type.
 */
package app.edition.deeplink

import com.google.gson.JsonObject
import com.zomato.library.edition.cardactivation.EditionCardActivationSubmitResponse
import com.zomato.library.edition.cardsuccess.EditionCardSuccessResponseModel
import com.zomato.library.edition.cardtracking.EditionCardTrackingPageResponse
import com.zomato.library.edition.dashboard.models.EditionDashboardRequestModel
import com.zomato.library.edition.dashboard.models.EditionDashboardResponse
import com.zomato.library.edition.form.additional.models.EditionFormAdditionalPostResponse
import com.zomato.library.edition.form.basic.models.EditionFormGetResponseModel
import com.zomato.library.edition.form.basic.models.EditionFormPostRequestModel
import com.zomato.library.edition.misc.models.EditionFormVerificationPostRequest
import com.zomato.library.edition.misc.models.EditionFormVerificationResponse
import com.zomato.library.edition.misc.models.EditionGenericFormGetResponse
import com.zomato.library.edition.misc.models.EditionGenericFormPostResponse
import com.zomato.library.edition.misc.models.EditionGenericListResponse
import com.zomato.library.edition.misc.models.EditionOTPRequestModel
import com.zomato.library.edition.misc.models.EditionResendRequestModel
import com.zomato.library.edition.misc.models.EditionResendResponseModel
import com.zomato.library.edition.onboarding.models.EditionOnboardingAcceptResponse
import com.zomato.library.edition.onboarding.models.EditionOnboardingResponse
import com.zomato.library.edition.onboarding.models.OnboardingModel
import com.zomato.library.edition.options.EditionKYCOptionsGetResponseModel
import com.zomato.library.edition.options.EditionKYCOptionsPostResponseModel
import com.zomato.library.edition.paybill.EditionPayBillPlaceOrderResponse
import com.zomato.library.edition.paybill.EditionPayBillPollerRequest
import com.zomato.library.edition.paybill.EditionPayBillPollerResponse
import com.zomato.library.edition.paybill.EditionPayBillResponse
import com.zomato.library.edition.redeem.EditionRedeemPostResponse
import com.zomato.library.edition.redeem.EditionRedeemResponse
import com.zomato.library.edition.reward.EditionRewardRequestModel
import com.zomato.library.edition.reward.EditionRewardsResponse
import com.zomato.library.edition.transactions.EditionTransactionRequestModel
import com.zomato.library.edition.transactions.EditionTransactionResponse
import app.edition.listener.EditionPayLimitErrorMessage
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * The card product's API. Every call takes its full URL (the router's paths, under the app's
 * server URL); pages are POSTed with a JSON body unless noted.
 */
interface EditionApi {

    // ---- onboarding ----
    @POST
    fun getOnboardingData(@Url url: String, @Body body: OnboardingModel): Call<EditionOnboardingResponse>

    /**
     * Takes the same body model as getOnboardingData. Only the URL selects the accept endpoint,
     * and EditionConstants.ONBOARDING_ACCEPT_URL supplies one.
     */
    @POST
    fun acceptOnboarding(@Url url: String, @Body body: OnboardingModel): Call<EditionOnboardingAcceptResponse>

    // ---- dashboard ----
    @POST
    fun getDashboardData(@Url url: String, @Body body: EditionDashboardRequestModel?): Call<EditionDashboardResponse>

    @POST
    fun fetchShimmer(@Url url: String, @Body body: EditionDashboardRequestModel?): Call<EditionDashboardResponse>

    @POST
    fun fetchPage(@Url url: String, @Body body: EditionDashboardRequestModel?): Call<EditionDashboardResponse>

    // ---- generic pages, forms and sheets ----
    @GET
    fun fetchList(@Url url: String): Call<EditionGenericListResponse>

    /**
     * POST counterpart of fetchList for list pages that need request params; the response type is
     * the same.
     */
    @POST
    fun fetchListWithBody(@Url url: String, @Body body: RequestBody): Call<EditionGenericListResponse>

    @GET
    fun fetchForm(@Url url: String): Call<EditionGenericFormGetResponse>

    /**
     * POST counterpart of fetchForm. The answer is parsed as the same generic form response.
     */
    @POST
    fun fetchFormWithBody(@Url url: String, @Body body: RequestBody): Call<EditionGenericFormGetResponse>

    /**
     * Submitting answers with the generic form's post response, which is a different type from
     * what fetchForm returns.
     */
    @POST
    fun submitForm(@Url url: String, @Body body: RequestBody): Call<EditionGenericFormPostResponse>

    @POST
    fun getForm(@Url url: String): Call<EditionFormGetResponseModel>

    /**
     * Its answer type, EditionFormAdditionalPostResponse, is shared with postScheduleForm.
     */
    @POST
    fun postForm(@Url url: String, @Body body: EditionFormPostRequestModel): Call<EditionFormAdditionalPostResponse>

    /**
     * Returns Response rather than the body. A non-2xx status does not throw: isSuccessful is
     * false and body() is null. Network failures still throw to the coroutine.
     */
    @POST
    suspend fun postFormVerification(@Url url: String, @Body body: EditionFormVerificationPostRequest): Response<EditionFormVerificationResponse>

    /**
     * Like postFormVerification, a non-2xx answer comes back as a Response to inspect, not as an
     * exception.
     */
    @POST
    suspend fun resendOtp(@Url url: String, @Body body: EditionResendRequestModel): Response<EditionResendResponseModel>

    // ---- KYC ----
    @POST
    fun getRequest(@Url url: String, @Body body: RequestBody): Call<EditionKYCOptionsGetResponseModel>

    /**
     * Shares getRequest's RequestBody input; only the URL and the response type differ.
     */
    @POST
    fun postRequest(@Url url: String, @Body body: RequestBody): Call<EditionKYCOptionsPostResponseModel>

    // ---- pollers ----
    @POST
    suspend fun fetchStatus(@Url url: String, @Body body: RequestBody): JsonObject

    /**
     * The pollers return the raw JsonObject, and the caller reads the status fields itself.
     * Because a suspend method returns the body directly, a non-2xx answer throws HttpException
     * instead of returning.
     */
    @POST
    suspend fun postPollRequest(@Url url: String, @Body body: RequestBody): JsonObject

    /**
     * The same POST-and-poll shape, but parsed into a typed model; it also throws on a non-2xx
     * status.
     */
    @POST
    suspend fun fetchCardSuccess(@Url url: String, @Body body: RequestBody): EditionCardSuccessResponseModel

    // ---- card tracking, activation and controls ----
    @POST
    fun fetchCardTrackingPage(@Url url: String, @Body body: RequestBody): Call<EditionCardTrackingPageResponse>

    /**
     * Sends the OTP request model, and the answer is parsed as the card activation submit
     * response.
     */
    @POST
    fun generateOtp(@Url url: String, @Body body: EditionOTPRequestModel): Call<EditionCardActivationSubmitResponse>

    // ---- bill payment ----
    @POST
    fun getPayBill(@Url url: String, @Body body: EditionPayLimitErrorMessage): Call<EditionPayBillResponse>

    /**
     * Places the bill order from a caller-built body; its result arrives through the returned
     * Call.
     */
    @POST
    fun placeBillPayOrder(@Url url: String, @Body body: RequestBody): Call<EditionPayBillPlaceOrderResponse>

    /**
     * Polls the bill payment with a typed request. Like the other body-returning suspend calls, it
     * throws on a non-2xx status.
     */
    @POST
    suspend fun fetchBillpayStatus(@Url url: String, @Body body: EditionPayBillPollerRequest): EditionPayBillPollerResponse

    // ---- rewards, redeem, transactions ----
    @POST
    fun fetchRewards(@Url url: String, @Body body: EditionRewardRequestModel): Call<EditionRewardsResponse>

    /**
     * Rewards and transactions send typed request models, so the converter serializes them.
     */
    @POST
    fun fetchTransactions(@Url url: String, @Body body: EditionTransactionRequestModel): Call<EditionTransactionResponse>

    /**
     * A POST with no body, so an empty request body is sent; the answer is parsed as the redeem
     * page.
     */
    @POST
    fun get(@Url url: String): Call<EditionRedeemResponse>

    /**
     * Redeem submit takes a prebuilt RequestBody and returns the redeem post response.
     */
    @POST
    fun post(@Url url: String, @Body body: RequestBody): Call<EditionRedeemPostResponse>

    // ---- appointment (schedule) form ----
    @POST
    fun getScheduleForm(@Url url: String, @Body body: com.zomato.library.edition.form.schedule.models.EditionFormScheduleGetRequestModel): Call<EditionFormGetResponseModel>

    /**
     * Reuses the additional-form post response, and getScheduleForm reuses
     * EditionFormGetResponseModel, so schedule forms are parsed like the basic form.
     */
    @POST
    fun postScheduleForm(@Url url: String, @Body body: com.zomato.library.edition.form.schedule.models.EditionFormSchedulePostRequestModel): Call<EditionFormAdditionalPostResponse>
}
