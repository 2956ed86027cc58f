package app.payments.upi.common

import app.payments.config.AppConfig
import app.network.client.SdkConfig
import app.payment.api.PaymentApi
import lib.base.helpers.utils.CommonUtils
import payments.zomato.clientbridge.PaymentsTracker
import payments.zomato.clientbridge.TokenFetcher
import payments.zomato.paymentkit.paymentszomato.model.EnvironmentData
import retrofit2.Retrofit

object PaymentsGlobals {

    @JvmStatic
    lateinit var globalService: PaymentApi
    lateinit var globalAccessTokenFetcher: TokenFetcher
    lateinit var globalCountryId: String
    lateinit var globalAccessToken: String
    lateinit var globalServiceType: String
    var tracker: PaymentsTracker? = null
    var environment: EnvironmentData? = null
    var sdkConfig: String? = null
    var logger: f.k.a.c.a.a.a.b.a.b = f.k.a.c.a.a.a.b.a.c.a
    var gpayHealthStatus: Boolean? = null
    /** The business app's tracking id of the payment session, if it gave one. */
    var trackingId: String? = null
    /** Google Pay's in-app client, when the business app set one up; none by default. */
    var googlePayClient: com.google.android.apps.nbu.paisa.inapp.client.api.PaymentsClient? = null

    @JvmOverloads
    fun init(
            retrofit: Retrofit,
            tokenFetcher: TokenFetcher,
            countryId: String,
            accessToken: String,
            serviceType: String,
            tracker: PaymentsTracker?,
            environment: EnvironmentData?,
            sdkConfig: String? = null,
            trackingId: String? = null
    ) {
        if (!::globalService.isInitialized) {
            this.globalService = retrofit.create(PaymentApi::class.java)
        }
        this.globalAccessTokenFetcher = tokenFetcher
        this.globalCountryId = countryId
        this.globalAccessToken = accessToken
        this.globalServiceType = serviceType
        this.tracker = tracker
        this.environment = environment
        this.sdkConfig = sdkConfig
        this.trackingId = trackingId

        SdkConfig.create(serviceType, countryId, accessToken, tokenFetcher, CommonUtils.getAnalyticsConfig(environment))
    }

    var appConfig: AppConfig? = null

    // The same globals under the names the kit's screens read them by.
    @JvmStatic val service: PaymentApi get() = globalService
    @JvmStatic fun getApiService(): PaymentApi = globalService
    @JvmStatic fun getPaymentsService(): PaymentApi = globalService
    @JvmName("appConfigValue") fun getAppConfig(): AppConfig? = appConfig
    @get:JvmName("serviceTypeValue") val serviceType: String get() = globalServiceType
    @get:JvmName("countryIdValue") val countryId: String get() = globalCountryId
    @JvmStatic fun getServiceType(): String = globalServiceType
    @JvmStatic fun getCountryId(): String = globalCountryId

    /**
     * The business app's wallet-onboarding screen, when it has one; while it is unset the options
     * page does not open the wallet dashboard (it logs the gap instead).
     */
    var onboardingIntent: android.content.Intent? = null
}
