/*
 * Maps Edition deeplink URIs to activity intents and fragments, holds the Edition API endpoint
 * URLs, and opens the Edition bottom sheets and phone verification. resolveIntents reads the route
 * key from the URI, builds one target intent with extras taken from query parameters, and may put
 * an intent from the host navigator ahead of it. Every endpoint string is built once from the
 * network base URL when the object is first used, and the getters only hand those strings out. The
 * host supplies routing, phone verification and other app services through the mutable navigator
 * field; when it is null, the calls that need it skip that step or return early.
 */
package app.edition.deeplink

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.auth.social.ListUtils
import app.edition.location.EditionLocationCallbacks
import edition.ui.contract.EditionFormDataSource
import app.http.NetworkConfig
import app.ui.rv.SpacingDecoration
import com.zomato.library.edition.EditionCardType
import com.zomato.library.edition.address.views.EditionAddressActivity
import com.zomato.library.edition.cardactivation.EditionCardActivationActivity
import com.zomato.library.edition.cardsettings.EditionCardSettingsActivity
import com.zomato.library.edition.cardsuccess.EditionCardSuccessActivity
import com.zomato.library.edition.cardtracking.EditionCardTrackingActivity
import com.zomato.library.edition.cardtracking.EditionCardTrackingFragment
import com.zomato.library.edition.confirmaddress.EditionConfirmAddressActivity
import com.zomato.library.edition.creditlimitpoller.views.EditionCreditLimitPollerActivity
import com.zomato.library.edition.dashboard.views.EditionDashboardActivity
import com.zomato.library.edition.dashboard.views.EditionDashboardFragment
import com.zomato.library.edition.form.views.EditionFormActivity
import com.zomato.library.edition.kycwebview.EditionKYCWebViewActivity
import com.zomato.library.edition.location.BottomSheetKYCLocation
import com.zomato.library.edition.location.EditionKYCLocationConfig
import com.zomato.library.edition.misc.error.EditionErrorCodes
import com.zomato.library.edition.misc.models.EditionAlertDialogData
import com.zomato.library.edition.misc.models.EditionGenericListResponse
import com.zomato.library.edition.misc.models.EditionPhoneVerificationModel
import com.zomato.library.edition.misc.views.EditionDynamicSheet
import com.zomato.library.edition.onboarding.views.EditionOnboardingActivity
import com.zomato.library.edition.onboarding.views.EditionOnboardingFragment
import com.zomato.library.edition.paybill.EditionPayBillActivity
import com.zomato.library.edition.poller.EditionPollerType
import com.zomato.library.edition.redeem.EditionRedeemActivity
import com.zomato.library.edition.redeem.EditionRedeemBottomSheet
import com.zomato.library.edition.reward.EditionRewardActivity
import com.zomato.library.edition.status.views.EditionStatusActivity
import com.zomato.library.edition.transactiondetail.EditionTransactionDetailActivity
import com.zomato.library.edition.transactions.EditionTransactionsActivity
import com.zomato.library.edition.waitlist.EditionWaitlistActivity
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * Resolves Edition deeplinks into intents and fragments and builds the Edition API URLs.
 *
 * Host-side dependencies are provided through the [EditionNavigator] interface.
 */
object EditionDeeplinkRouter {

    /**
     * Host-supplied bridge, exposed as a plain static field to Java callers. While it is null,
     * resolveIntents never prepends the host intent and showPhoneVerification returns without
     * doing anything, so the host must assign it before those calls to get full behaviour.
     */
    @JvmField
    var navigator: EditionNavigator? = null

    /**
     * Read once, when the object is first initialized; later changes to the network configuration
     * do not reach this value or any path built from it.
     */
    private val appBaseUrl: String = NetworkConfig.getServerWithoutVersion()
    /**
     * Plain concatenation with no separator, so the base URL must already end in a slash for the
     * prefix to form a valid path; every endpoint below is this prefix plus a fixed suffix.
     */
    private val editionApiPrefix: String = appBaseUrl + "gw/edition/v1/"

    private val invitePagePath: String = editionApiPrefix + "invite/page"
    private val inviteAcceptPath: String = editionApiPrefix + "invite/accept"
    private val addressPagePath: String = editionApiPrefix + "address/page"
    private val addressSubmitPath: String = editionApiPrefix + "address/submit"
    private val qdePagePath: String = editionApiPrefix + "qde/page"
    private val qdeSubmitPath: String = editionApiPrefix + "qde/submit"
    private val qdeCheckPath: String = editionApiPrefix + "qde/check"
    private val ckycPagePath: String = editionApiPrefix + "ckyc/page"
    private val ckycSubmitPath: String = editionApiPrefix + "ckyc/submit"
    private val ckycOtpSubmitPath: String = editionApiPrefix + "ckyc/otp/submit"
    private val ckycOtpResendPath: String = editionApiPrefix + "ckyc/otp/resend"
    private val qdeOtpSubmitPath: String = editionApiPrefix + "qde/otp/submit"
    private val qdeOtpResendPath: String = editionApiPrefix + "qde/otp/resend"
    private val appointmentPagePath: String = editionApiPrefix + "appointment/page"
    private val appointmentSubmitPath: String = editionApiPrefix + "appointment/submit"
    private val kycResultPath: String = editionApiPrefix + "kyc/result"
    private val kycPagePath: String = editionApiPrefix + "kyc/page"
    private val kycSubmitPath: String = editionApiPrefix + "kyc/submit"
    private val okycAddressConfirmPath: String = editionApiPrefix + "okyc/address/confirm"
    private val kycCardIssuedPath: String = editionApiPrefix + "kyc/cardissued"
    private val lifecycleShimmerPath: String = editionApiPrefix + "lifecycle/shimmer"
    private val lifecyclePagePath: String = editionApiPrefix + "lifecycle/page"
    private val inviteFaqPath: String = editionApiPrefix + "invite/faq"
    private val rewardsPagePath: String = editionApiPrefix + "rewards/page"
    private val rewardsHistoryPath: String = editionApiPrefix + "rewards/history"
    private val transactionPagePath: String = editionApiPrefix + "transaction/page"
    private val rewardsRedeemPagePath: String = editionApiPrefix + "rewards/redeem/page"
    private val rewardsRedeemSubmitPath: String = editionApiPrefix + "rewards/redeem/submit"
    private val redeemPagePath: String = editionApiPrefix + "redeem/page"
    private val billpayPendingPaymentPath: String = editionApiPrefix + "billpay/pending/payment"
    private val billpayOrderPath: String = editionApiPrefix + "billpay/order"
    private val billpayStatusPath: String = editionApiPrefix + "billpay/status"
    private val waitlistPagePath: String = editionApiPrefix + "waitlist/page"
    private val cardControlsOtpGeneratePath: String = editionApiPrefix + "cardcontrols/otp/generate"
    private val cardControlsOtpValidatePath: String = editionApiPrefix + "cardcontrols/otp/validate"
    private val cardDetailsTriggerPagePath: String = editionApiPrefix + "carddetails/triggerpage"
    private val cardDetailsOtpGeneratePath: String = editionApiPrefix + "carddetails/otp/generate"
    private val cardDetailsOtpValidatePath: String = editionApiPrefix + "carddetails/otp/validate"
    private val cardTrackingPagePath: String = editionApiPrefix + "cardtracking/page"

    // ========== URL resolution ==========

    fun resolveIntents(context: Context, uri: Uri): Array<Intent>? {
        // Collects the result in order: an optional host intent first, and the target intent
        // always last.
        val targetIntents = ArrayList<Intent>()
        // Declared without a value; every branch of the when below either assigns it exactly once
        // or returns null, which the compiler checks.
        val targetIntent: Intent
        // Stays null for routes with no screen name, such as transaction_detail, and a null name
        // never triggers the host intent below.
        var screenName: String? = null
        // The route key is the first path segment, not the URI authority: a URI with path "/form"
        // gives "form". A URI with no path segments yields null at once.
        val host = uri.pathSegments.getOrNull(0) ?: return null
        // Any key not listed falls to the else branch and returns null, so callers must treat null
        // as "not an Edition route".
        when (host) {
            "waitlist_status" -> {
                screenName = "EditionWaitlistPage"
                // Android reads a present value of "false" or "0" as false and any other present
                // value as true; if the parameter is absent, the default false applies.
                val isFirstVisit = uri.getBooleanQueryParameter("first_visit", false)
                targetIntent = Intent(context, EditionWaitlistActivity::class.java)
                targetIntent.putExtra("first_visit", isFirstVisit)
            }
            "kyc_status" -> {
                screenName = "EditionStatus"
                targetIntent = createStatusPollerIntent(context)
            }
            "form" -> {
                val formType = uri.getQueryParameter("type")
                val kycType = uri.getQueryParameter("kyc")
                // The screen name depends only on the type parameter; a missing or unknown type
                // leaves it null even though the activity still opens the basic form.
                screenName = when (formType) {
                    "basic" -> "EditionBasicForm"
                    "additional" -> "EditionAdditionalForm"
                    "schedule" -> "EditionScheduleForm"
                    "kyc" -> "EditionKYCOptionsForm"
                    else -> null
                }
                targetIntent = Intent(context, EditionFormActivity::class.java)
                // A missing type falls back to "basic", but kyc_type is passed even when null, so
                // the receiving screen must handle a null extra.
                targetIntent.putExtra("form_type", formType ?: "basic")
                targetIntent.putExtra("kyc_type", kycType)
            }
            "onboarding" -> {
                screenName = "EditionOnboarding"
                val type = uri.getQueryParameter("type")
                val source = uri.getQueryParameter("source")
                targetIntent = Intent(context, EditionOnboardingActivity::class.java).apply {
                    putExtra("card_type", EditionCardType.fromType(type))
                    // source is added only when present, so the receiver can tell a missing source
                    // apart from a value carried in the URI.
                    if (source != null) putExtra("source", source)
                }
            }
            "card_tracking" -> {
                screenName = "CardTracking"
                targetIntent = Intent(context, EditionCardTrackingActivity::class.java)
            }
            "card_success" -> {
                screenName = "EditionCardSuccess"
                targetIntent = Intent(context, EditionCardSuccessActivity::class.java)
            }
            "card_settings" -> {
                screenName = "EditionCardSettings"
                targetIntent = Intent(context, EditionCardSettingsActivity::class.java)
            }
            "rewards" -> {
                screenName = "EditionReward"
                targetIntent = Intent(context, EditionRewardActivity::class.java)
            }
            "card_activation" -> {
                screenName = "EditionCardActivation"
                targetIntent = Intent(context, EditionCardActivationActivity::class.java)
            }
            "transaction_detail" -> {
                // The payload is forwarded as is, with no parsing here, and this route sets no
                // screen name.
                val payload = uri.getQueryParameter("payload")
                targetIntent = Intent(context, EditionTransactionDetailActivity::class.java)
                targetIntent.putExtra("payload", payload)
            }
            "transactions" -> {
                screenName = "EditionTransactionsPage"
                val transactionType = uri.getQueryParameter("type")
                targetIntent = Intent(context, EditionTransactionsActivity::class.java)
                if (transactionType != null) targetIntent.putExtra("type", transactionType)
            }
            "pay_bill" -> {
                screenName = "EditionPayBill"
                targetIntent = Intent(context, EditionPayBillActivity::class.java)
            }
            "address" -> {
                screenName = "EditionAddress"
                val addressType = uri.getQueryParameter("type")
                targetIntent = Intent(context, EditionAddressActivity::class.java)
                // A missing address type defaults to "home".
                targetIntent.putExtra("address_type", addressType ?: "home")
            }
            "confirm_address" -> {
                screenName = "EditionConfirmAddress"
                val serviceable = uri.getQueryParameter("serviceable")
                targetIntent = Intent(context, EditionConfirmAddressActivity::class.java)
                if (serviceable != null) targetIntent.putExtra("serviceable", serviceable)
            }
            "lifecycle" -> {
                screenName = "EditionDashboard"
                val isActivateJustCard = uri.getBooleanQueryParameter("activate_card", false)
                // activate_card feeds both the dashboard intent and, below, whether the host
                // intent is put first; for example "/lifecycle?activate_card=true" gives two
                // intents and "/lifecycle" gives one.
                targetIntent = EditionDashboardActivity.createIntent(context, isActivateJustCard, null)
            }
            "polling" -> {
                val pollingType = uri.getQueryParameter("type")
                // Only "credit_limit" and "status" get a screen name; any other or missing type
                // still opens the status poller, but with a null name it gets no host intent put
                // first.
                screenName = when (pollingType) {
                    "credit_limit" -> "EditionCreditLimit"
                    "status" -> "EditionStatus"
                    else -> null
                }
                // Only the exact value "credit_limit" selects the credit poller; it polls the QDE
                // check endpoint with an empty request map, while all other types share
                // createStatusPollerIntent.
                targetIntent = if (pollingType == "credit_limit") {
                    Intent(context, EditionCreditLimitPollerActivity::class.java).apply {
                        putExtra("key_poller_endpoint", qdeCheckPath)
                        putExtra("key_request_map", HashMap<String, Any>())
                        putExtra("key_poller_type", EditionPollerType.CREDIT)
                    }
                } else {
                    createStatusPollerIntent(context)
                }
            }
            "redeem" -> {
                screenName = "EditionRedeemPage"
                targetIntent = Intent(context, EditionRedeemActivity::class.java)
            }
            "kyc_web_view" -> {
                screenName = "EditionWebview"
                val checkoutUrl = uri.getQueryParameter("checkout_url")
                val listenUrl = uri.getQueryParameter("listen_url")
                val title = uri.getQueryParameter("title")
                val popupUrl = uri.getQueryParameter("popup_url")
                val popupRequestType = uri.getQueryParameter("popup_request_type")
                val popupDuration = uri.getQueryParameter("popup_duration")
                targetIntent = createKycWebViewIntent(
                    context, checkoutUrl, listenUrl, title, popupUrl,
                    popupRequestType, popupDuration?.toIntOrNull()
                )
            }
            else -> return null
        }
        // For these screens the navigator's intent is placed ahead of the target intent
        val shouldAddEdition = when (screenName) {
            "EditionDashboard" -> uri.getBooleanQueryParameter("activate_card", false)
            "EditionConfirmAddress",
            "EditionScheduleForm",
            "EditionCardSuccess",
            "EditionStatus",
            "EditionKYCOptionsForm",
            "EditionAdditionalForm",
            "EditionCreditLimit" -> true
            else -> false
        }
        // The navigator's intent is added only if the navigator is set and returns a non-null
        // intent; otherwise the array holds just the target. For "/polling?type=status" with a
        // navigator the result is [host intent, status poller]; for "/polling?type=other" it is
        // [status poller].
        if (shouldAddEdition) {
            navigator?.buildEditionIntent(context)?.let { targetIntents.add(it) }
        }
        targetIntents.add(targetIntent)
        // The result never comes back empty: any non-null return holds at least the target intent.
        return targetIntents.toTypedArray()
    }

    /**
     * Builds the fragment form of three screens for hosts that embed them instead of starting an
     * activity; data is used only by EditionOnboarding as the card type, that screen's second
     * argument is always "home", and any other screen name gives null.
     */
    fun createFragment(screenName: String, data: String?): Fragment? {
        return when (screenName) {
            "EditionDashboard" -> EditionDashboardFragment.newInstance(false, null)
            "EditionOnboarding" ->
                EditionOnboardingFragment.newInstance(EditionCardType.fromType(data), "home")
            "CardTracking" -> EditionCardTrackingFragment.newInstance()
            else -> null
        }
    }

    // ========== Intent builders ==========

    fun createStatusPollerIntent(context: Context): Intent {
        // Shared by the kyc_status route and the polling fallback: it polls the KYC result
        // endpoint with an empty request map and the STATUS poller type.
        return Intent(context, EditionStatusActivity::class.java).apply {
            putExtra("key_poller_endpoint", kycResultPath)
            putExtra("key_request_map", HashMap<String, Any>())
            putExtra("key_poller_type", EditionPollerType.STATUS)
        }
    }

    /**
     * Called by the kyc_web_view route, which passes query parameters straight through, and open
     * to other callers as well.
     */
    fun createKycWebViewIntent(
        context: Context, checkoutUrl: String?, listenUrl: String?,
        title: String?, popupUrl: String?, popupRequestType: String?, popupDuration: Int?
    ): Intent {
        return Intent(context, EditionKYCWebViewActivity::class.java).apply {
            // These four extras are always written, even when null, so the receiver sees the keys
            // with null values instead of missing keys.
            putExtra("checkout_url", checkoutUrl)
            putExtra("listen_url", listenUrl)
            putExtra("title", title)
            putExtra("popup_request_type", popupRequestType)
            // The popup URL and duration are written only when non-null, so a missing extra means
            // "no popup value"; the duration is stored as an Int extra.
            if (popupUrl != null) putExtra("popup_url", popupUrl)
            if (popupDuration != null) putExtra("popup_duration", popupDuration)
        }
    }

    // ========== URL path getters ==========

    fun getAppBaseUrl(): String = appBaseUrl
    /**
     * Each getter returns a string fixed when the object was initialized, so all callers share the
     * same base URL and endpoint values.
     */
    fun getEditionApiPrefix(): String = editionApiPrefix
    fun getInvitePagePath(): String = invitePagePath
    fun getInviteAcceptPath(): String = inviteAcceptPath
    fun getAddressPagePath(): String = addressPagePath
    fun getAddressSubmitPath(): String = addressSubmitPath
    fun getQdePagePath(): String = qdePagePath
    fun getQdeSubmitPath(): String = qdeSubmitPath
    fun getQdeCheckPath(): String = qdeCheckPath
    fun getCkycPagePath(): String = ckycPagePath
    fun getCkycSubmitPath(): String = ckycSubmitPath
    fun getCkycOtpSubmitPath(): String = ckycOtpSubmitPath
    fun getCkycOtpResendPath(): String = ckycOtpResendPath
    fun getQdeOtpSubmitPath(): String = qdeOtpSubmitPath
    fun getQdeOtpResendPath(): String = qdeOtpResendPath
    fun getAppointmentPagePath(): String = appointmentPagePath
    fun getAppointmentSubmitPath(): String = appointmentSubmitPath
    fun getKycResultPath(): String = kycResultPath
    fun getKycPagePath(): String = kycPagePath
    fun getKycSubmitPath(): String = kycSubmitPath
    fun getOkycAddressConfirmPath(): String = okycAddressConfirmPath
    fun getKycCardIssuedPath(): String = kycCardIssuedPath
    fun getLifecycleShimmerPath(): String = lifecycleShimmerPath
    fun getLifecyclePagePath(): String = lifecyclePagePath
    fun getInviteFaqPath(): String = inviteFaqPath
    fun getRewardsPagePath(): String = rewardsPagePath
    fun getRewardsHistoryPath(): String = rewardsHistoryPath
    fun getTransactionPagePath(): String = transactionPagePath
    fun getRewardsRedeemPagePath(): String = rewardsRedeemPagePath
    fun getRewardsRedeemSubmitPath(): String = rewardsRedeemSubmitPath
    fun getRedeemPagePath(): String = redeemPagePath
    fun getBillpayPendingPaymentPath(): String = billpayPendingPaymentPath
    fun getBillpayOrderPath(): String = billpayOrderPath
    fun getBillpayStatusPath(): String = billpayStatusPath
    fun getWaitlistPagePath(): String = waitlistPagePath
    fun getCardControlsOtpGeneratePath(): String = cardControlsOtpGeneratePath
    fun getCardControlsOtpValidatePath(): String = cardControlsOtpValidatePath
    fun getCardDetailsTriggerPagePath(): String = cardDetailsTriggerPagePath
    fun getCardDetailsOtpGeneratePath(): String = cardDetailsOtpGeneratePath
    fun getCardDetailsOtpValidatePath(): String = cardDetailsOtpValidatePath
    fun getCardTrackingPagePath(): String = cardTrackingPagePath
    // ========== Sheets and phone verification ==========

    fun showDynamicSheet(
        fragmentManager: FragmentManager,
        getUrl: String?,
        repository: EditionFormDataSource,
        requestType: String?,
        requestParams: String?,
        spacingProvider: SpacingDecoration.SpacingProvider? = null,
        preloadedData: EditionGenericListResponse? = null
    ) {
        // Only non-null inputs are put in the bundle, so the sheet must treat a missing key as
        // "not provided"; the preloaded response is stored as a Serializable.
        val arguments = Bundle()
        if (getUrl != null) arguments.putString("get_url", getUrl)
        if (requestParams != null) arguments.putString("request_params", requestParams)
        if (requestType != null) arguments.putString("request_type", requestType)
        if (preloadedData != null) arguments.putSerializable("preloaded_data", preloadedData)
        // The repository and spacing provider go into the sheet's constructor, not its arguments
        // bundle, while the URL, request type, parameters and preloaded data travel in the bundle.
        EditionDynamicSheet(repository, spacingProvider).apply {
            this.arguments = arguments
            show(fragmentManager, "EditionDynamicSheet")
        }
    }

    /**
     * Opens the redeem sheet with an empty arguments bundle; nothing from the caller is passed in.
     */
    fun showRedeemSheet(fragmentManager: FragmentManager) {
        EditionRedeemBottomSheet().apply {
            arguments = Bundle()
            show(fragmentManager, "EditionRedeemSheet")
        }
    }

    fun showPhoneVerification(
        activity: Activity,
        requestCode: Int,
        phoneVerificationModel: EditionPhoneVerificationModel,
        phoneNumberProvider: HashMap<String, Any?>?,
        flow: String? = null
    ) {
        // Both checks run, since the infix `and` does not short-circuit; an activity that is
        // finishing or destroyed ends the call at the next line with no feedback.
        val safeActivity = if (activity.isFinishing.not() and activity.isDestroyed.not()) {
            activity
        } else {
            null
        }
        safeActivity ?: return

        // Without an OTP reference number the user sees a short toast with the CUSTARD error
        // message and verification does not start. This check runs before the navigator check, so
        // the toast appears even when no navigator is set.
        val otpRefNumber = phoneVerificationModel.otpReferenceNumber ?: run {
            Toast.makeText(activity, EditionErrorCodes.getErrorMessage(EditionErrorCodes.CUSTARD), Toast.LENGTH_SHORT).show()
            return
        }

        // With no navigator the call returns silently after passing the earlier checks.
        val localNavigator = navigator ?: return
        // Missing model fields fall back to zero or empty values: a null requestID becomes 0, and
        // a country ID that does not parse as an integer becomes 0 ("91" gives 91, "IN" gives 0).
        // The mobile number is always empty, the OTP length is always 6 and skip is always shown.
        localNavigator.startPhoneVerification(
            activity = safeActivity,
            requestCode = requestCode,
            mobileNumber = "",
            requestId = phoneVerificationModel.requestID ?: 0,
            countryId = phoneVerificationModel.countryID?.toIntOrNull() ?: 0,
            countryIsdCode = phoneVerificationModel.countryISDCode ?: "",
            otpLength = 6,
            flow = flow,
            otpReferenceNumber = otpRefNumber,
            titleText = phoneVerificationModel.titleData?.text,
            pageTitleText = phoneVerificationModel.pageTitle?.text,
            extras = phoneNumberProvider,
            showSkip = true
        )
    }

    /**
     * Passes the location config to the bottom sheet through its arguments bundle under
     * "key_config" and shows it with the fixed tag.
     */
    fun showKycLocationSheet(
        fragmentManager: FragmentManager,
        config: EditionKYCLocationConfig
    ) {
        Bundle().let {
            it.putSerializable("key_config", config)
            BottomSheetKYCLocation().apply {
                arguments = it
                show(fragmentManager, "kyc_location_bottom_sheet")
            }
        }
    }

    // ========== EditionNavigator interface ==========

    interface EditionNavigator {
        /**
         * Used by resolveIntents as the screen put ahead of certain targets; returning null means
         * no intent is put first.
         */
        fun buildEditionIntent(context: Context): Intent?
        fun addFragmentToContainer(context: Context, fragment: Fragment, stringId: Int)
        fun isEditionUser(): Boolean
        fun getPendingRequestCode(): Int
        fun getContext(): Context
        fun getResultCodeFor(intent: Intent): Int
        fun handleAction(
            activity: Activity,
            actionItemData: ActionItemData,
            isSubCall: Boolean = false
        )
        /**
         * Default that forwards to handleAction with isSubCall set to false, so implementers only
         * need to provide handleAction.
         */
        fun handleActionItem(activity: Activity, actionItemData: ActionItemData) =
            handleAction(activity, actionItemData, false)
        fun showBottomSheet(
            activity: Activity,
            callbacks: EditionLocationCallbacks
        )
        /**
         * Called only from showPhoneVerification, which always passes a non-null OTP reference
         * number and non-null fallbacks for the request ID, country ID and ISD code.
         */
        fun startPhoneVerification(
            activity: Activity,
            requestCode: Int,
            mobileNumber: String,
            requestId: Int,
            countryId: Int,
            countryIsdCode: String,
            otpLength: Int,
            flow: String?,
            otpReferenceNumber: String,
            titleText: String?,
            pageTitleText: String?,
            extras: HashMap<String, Any?>?,
            showSkip: Boolean
        )
        fun showAlertDialog(
            context: Context,
            data: EditionAlertDialogData,
            onActionClicked: (ButtonData) -> Unit
        )
        fun openWebUrl(context: Context, url: String)
        fun clearSession()
    }
}
