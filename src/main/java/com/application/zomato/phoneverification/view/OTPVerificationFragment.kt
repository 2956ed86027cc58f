/*
 * Runs the OTP entry screen. It reads the verification type and phone details from its arguments,
 * builds a view model from them, binds the layout to that view model and lets an OtpStateObserver
 * react to its events. A receiver listens on a local broadcast for SMS text and types a matching
 * code into the OTP field. The type number, which defaults to 3, picks the OTP length, resend
 * timer, repository and page name through the companion helpers of PhoneVerificationActivity. The
 * receiver is registered in onActivityCreated and unregistered in onDestroy, and binding is set
 * only once onViewInflated has run.
 */
package com.application.zomato.phoneverification.view

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.actions.api.OrderUtils
import app.analytics.AnalyticsUtils
import app.binding.OtpVerificationBinding
import app.phoneverification.view.OtpStateObserver
import app.phoneverification.repository.OtpVerificationRequestModel
import app.resources3.KeyboardPaddingHelper
import app.resources3.ResourceUtils
import app.core.ui.common.services.client.ResourceWriter
import com.application.zomato.R
import com.application.zomato.phoneverification.viewmodel.OTPVerificationViewModel
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.ui.android.mvvm.viewmodel.fragment.LazyStubFragment

class OTPVerificationFragment : LazyStubFragment() {

    /**
     * As an extension on the fragment, it reads the fragment's own arguments. When arguments are
     * null both comparisons are false, so the result is false, while a missing key counts as type
     * 3.
     */
    companion object {
        // Verification types 3 and 4 are the login flows (OTP login and OAuth login)
        internal fun OTPVerificationFragment.isLoginVerification() =
            arguments?.getInt("VERIFICATION_TYPE_KEY", 3) == 3 ||
                arguments?.getInt("VERIFICATION_TYPE_KEY", 3) == 4
    }

    /**
     * Assigned in onViewInflated; the SMS receiver and toastXPosition read it, so reaching either
     * before that throws because the property is still uninitialized.
     */
    lateinit var binding: OtpVerificationBinding
    /**
     * Captures the toast view's x on first read and keeps that value even if the view moves later.
     */
    internal val toastXPosition by lazy {
        binding.tvToastMessage.x
    }

    /**
     * Built on first access from the fragment arguments. ViewModelProvider keeps the instance in
     * the fragment's store, so the factory runs only when no view model exists yet. For example,
     * type 7 gives otpLength 4, timer 30 and an EditionCardPhoneVerificationRepository, while type
     * 1 gives length 4, timer 180 and the fallback login repository. A missing boolean key reads
     * as false, so the true default for shouldAlwaysShowSMSTimer applies only when arguments is
     * null. A payload of another type becomes null through the safe cast.
     */
    internal val viewModelImpl: OTPVerificationViewModel by lazy {
        ViewModelProvider(
            this,
            OTPVerificationViewModel.Factory(
                OtpVerificationRequestModel(
                    phoneNumber = arguments?.getString("PHONE_NUMBER_BUNDLE_KEY").orEmpty(),
                    requestId = arguments?.getString("OTP_VERIFY_REQUEST_ID_BUNDLE_KEY"),
                    countryId = arguments?.getInt("COUNTRY_ID_BUNDLE_KEY"),
                    countryCode = arguments?.getString("COUNTRY_CODE_BUNDLE_KEY"),
                    repository = PhoneVerificationActivity.createRepository(
                        arguments?.getInt(
                            "VERIFICATION_TYPE_KEY",
                            3
                        ) ?: 3
                    ),
                    otpLength = PhoneVerificationActivity.getOtpLength(
                        arguments?.getInt(
                            "VERIFICATION_TYPE_KEY",
                            3
                        ) ?: 3
                    ),
                    otpResendTimer = when (arguments?.getInt(
                        "VERIFICATION_TYPE_KEY",
                        3
                    ) ?: 3) {
                        // Types not listed here, such as 0, fall to the else branch and get a
                        // timer of 4.
                        2, 5, 6, 7, 8, 9 -> 30
                        3, 4 -> 20
                        1 -> 180
                        else -> 4
                    },
                    type = arguments?.getInt(
                        "VERIFICATION_TYPE_KEY",
                        3
                    ) ?: 3,
                    otpSmsMessageUuid = arguments?.getString("OTP_SMS_MESSAGE_UUID"),
                    otpReferenceNumber = arguments?.getString("OTP_REFERENCE_NUMBER_BUNDLE_KEY"),
                    payloadMap = arguments?.getSerializable("PAYLOAD_OTP_VERIFY_KEY") as? HashMap<String, Any?>?,
                    areMessageAttemptsLeft = arguments?.getBoolean("ARE_MESSAGE_ATTEMPTS_LEFT") ?: false,
                    areCallAttemptsLeft = arguments?.getBoolean("ARE_CALL_ATTEMPTS_LEFT") ?: false,
                    isCallButtonShown = arguments?.getBoolean("IS_CALL_BUTTON_SHOWN") ?: false,
                    shouldShowTryOtherLoginMethod = arguments?.getBoolean("IS_TRY_AGAIN_LOGIN_METHOD_SHOWN") ?: false,
                    shouldAlwaysShowSMSTimer = arguments?.getBoolean("SHOULD_ALWAYS_SMS_SHOW_TIMER") ?: true,
                    shouldAddDelayAfterSuccess = arguments?.getBoolean("SHOULD_ADD_DELAY_AFTER_SUCCESS") ?: false
                )
            )
        ).get(OTPVerificationViewModel::class.java)
    }

    // Fills the OTP field from a received SMS and reports the autofill result for login flows
    internal val smsReceiver = object : BroadcastReceiver() {
        // Runs for each local broadcast with the action registered in onActivityCreated.
        override fun onReceive(context: Context, intent: Intent) {
            try {
                val bundle = intent.extras
                // A broadcast without extras makes bundle!! throw, and the catch below logs it.
                val verificationMessage = bundle!!.getString("verification_message")
                var isAutofilled = false
                if (!TextUtils.isEmpty(verificationMessage)) {
                    // Candidates come from OrderUtils for the view model's OTP length, and each
                    // one is checked again below, so only a candidate of exactly that length after
                    // trimming is typed in.
                    val verificationPins = OrderUtils
                        .extractNumbersOfLength(verificationMessage, viewModelImpl.otpLength)
                    if (verificationPins.size > 0) {
                        for (pin in verificationPins) {
                            // The trim drops leading and trailing spaces and control characters.
                            // The first candidate whose trimmed length fits is used, and any later
                            // ones are ignored.
                            if (pin.trim { it <= ' ' }.length == viewModelImpl.otpLength) {
                                binding.otpEditText.setText(pin.trim { it <= ' ' })
                                isAutofilled = true
                                break
                            }
                        }
                    }
                }
                // The result is reported only for types 3 and 4. An empty message or one with no
                // fitting number is reported as failure.
                if (isLoginVerification()) {
                    AnalyticsUtils.trackEvent(
                        "OTP_autofill",
                        "app_login",
                        viewModelImpl.identifier,
                        if (isAutofilled) "success" else "failure"
                    )
                }
            } catch (ex: Exception) {
                // Any exception in the handler, including one from reading binding before it is
                // set, is logged here instead of crashing the app.
                ZCrashLogger.logException(ex)
            }
        }
    }

    override fun getLayoutResourceId() = R.layout.layout_otp_verification_button

    override fun createViewBinding(view: View) = OtpVerificationBinding.bind(view)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        ResourceWriter.write(activity, null)
        // Registered with the local broadcaster of the application context, so only in-process
        // broadcasts with this action arrive. The !! throws if the fragment has no activity.
        LocalBroadcastManager.getInstance(activity?.applicationContext!!).registerReceiver(
            smsReceiver, IntentFilter("sms-phone-verification-message")
        )
    }

    override fun onDestroy() {
        // Unregisters from the same application-context broadcaster used for registration, so the
        // receiver does not outlive the fragment.
        LocalBroadcastManager.getInstance(activity?.applicationContext!!).unregisterReceiver(smsReceiver)
        KeyboardPaddingHelper.hideKeyboard(activity)
        super.onDestroy()
    }

    override fun onViewInflated(view: View, bundle: Bundle?) {
        // Returns before binding is assigned when there is no view binding, and the rest of the
        // setup is skipped.
        val binding = this.viewBinding as OtpVerificationBinding? ?: return
        this.binding = binding
        binding.setLifecycleOwner(this)
        binding.setViewModel(viewModelImpl)
        // Uses the same type default and length rule as the view model, so the field and the
        // autofill check agree on the code length.
        binding.otpEditText.otpLength = PhoneVerificationActivity.getOtpLength(arguments?.getInt("VERIFICATION_TYPE_KEY", 3) ?: 3)
        // Tied to viewLifecycleOwner, so events stop reaching the observer once the view is
        // destroyed, even if the fragment itself lives on.
        viewModelImpl.eventLiveData.observe(viewLifecycleOwner, OtpStateObserver(this))
        binding.otpEditText.requestFocus()
        AnalyticsUtils.trackEvent(
            "otp_page_loaded_phone_verification",
            PhoneVerificationActivity.getPageName(arguments?.getInt("VERIFICATION_TYPE_KEY", 3) ?: 3),
            "",
            "",
            "",
            "",
            ""
        )
        // Falls back to the verify_phone_number string when the title key is absent.
        binding.verificationMsgText.text = arguments?.getString("PHONE_VERIFICATION_TITLE_TEXT", getString(R.string.verify_phone_number))
        val hidePhoneNumberText = arguments?.getBoolean("HIDE_PHONE_NUMBER_TEXT") ?: false
        binding.enterOtpHeader.visibility = if (hidePhoneNumberText) View.GONE else View.VISIBLE
        val isTryAgainLoginMethodShown = arguments?.getBoolean("IS_TRY_AGAIN_LOGIN_METHOD_SHOWN") ?: false
        binding.loginOther.visibility = if (isTryAgainLoginMethodShown) View.VISIBLE else View.GONE
        // Without retry, the call button is removed and the resend button shrinks to wrap its
        // content, with mini spacing on its left and right.
        if (!viewModelImpl.isRetryEnabled) {
            binding.btnCallMe.visibility = View.GONE
            binding.resendButton.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            binding.resendButton.setPadding(
                ResourceUtils.getDimension(R.dimen.sushi_spacing_mini).toInt(),
                0,
                ResourceUtils.getDimension(R.dimen.sushi_spacing_mini).toInt(),
                0
            )
        }
    }
}
