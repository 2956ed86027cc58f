/*
 * Carries phone-verification inputs from a calling activity into an OTP verification fragment that
 * this activity hosts. A caller goes through startForResult or startWithDefaults, both of which
 * use createIntent to write every value as an intent extra under a fixed string key. On first
 * creation, onCreate reads those extras back with fallback defaults, sets the toolbar title and
 * copies the rest into the fragment's arguments bundle before adding the fragment. The key strings
 * are a contract shared by createIntent, onCreate and the fragment, so renaming a key on one side
 * silently turns its value into the default. A launch without a phone number finishes at once as
 * cancelled.
 */
package com.application.zomato.phoneverification.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.analytics.AnalyticsUtils
import app.ui.base.BaseActivity2
import app.resources3.ResourceUtils
import com.application.zomato.R

/**
 * Hosts the fragment and does little else itself; the only result it sets directly is
 * RESULT_CANCELED when no phone number arrives.
 */
class OTPVerificationActivity : BaseActivity2() {

    override fun onBackPressed() {
        // A missing extra reads as 3, so a launch with no verification type is logged the same way
        // as types 3 and 4.
        if (intent.getIntExtra("VERIFICATION_TYPE_KEY", 3) == 3 || intent.getIntExtra("VERIFICATION_TYPE_KEY", 3) == 4) {
            AnalyticsUtils.trackEvent("BackButtonTapped", "PhoneNoOTPScreen", "", "")
        }
        // Called after tracking, whatever the type, so the event is logged before the screen
        // closes and back navigation itself is never blocked.
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_otp_verification)
        // The toolbar text is consumed here and is not forwarded to the fragment; a null extra
        // falls back to the verify_otp_text resource.
        val toolbarTitle = this.intent.getStringExtra("PHONE_VERIFICATION_TOOLBAR_TEXT") ?: ResourceUtils.getString(R.string.verify_otp_text)
        setupToolbar(toolbarTitle, true, 0, null)
        // On recreation the fragment manager restores the previously added fragment, so adding it
        // again here would stack a second copy in pv_container.
        if (savedInstanceState == null) {
            val phoneNumber = intent?.getStringExtra("PHONE_NUMBER_BUNDLE_KEY")
            // The phone number is the one value with no fallback; without it there is nothing to
            // verify.
            if (phoneNumber != null) {
                // The request id travels as an Int in the intent but is handed to the fragment as
                // a String, e.g. 42 becomes "42" and a missing extra becomes "0".
                val requestId: Int? = intent?.getIntExtra("OTP_VERIFY_REQUEST_ID_BUNDLE_KEY", 0)
                // Defaults of 1 and "+91" apply only when the extras are absent; createIntent
                // always writes both.
                val countryId = (intent?.getIntExtra("COUNTRY_ID_BUNDLE_KEY", 1)) ?: 1
                val countryCode = (intent?.getStringExtra("COUNTRY_CODE_BUNDLE_KEY")) ?: "+91"

                val fragmentTransaction = supportFragmentManager.beginTransaction().apply {
                    val otpBundle = Bundle().apply {
                        putString("PHONE_NUMBER_BUNDLE_KEY", phoneNumber)
                        putString("OTP_VERIFY_REQUEST_ID_BUNDLE_KEY", requestId.toString())
                    }
                    otpBundle.putInt("COUNTRY_ID_BUNDLE_KEY", countryId)
                    otpBundle.putString("COUNTRY_CODE_BUNDLE_KEY", countryCode)
                    // Repeats the same default of 3 used in onBackPressed, so the fragment and the
                    // back-press check agree on a missing type.
                    otpBundle.putInt("VERIFICATION_TYPE_KEY", intent.getIntExtra("VERIFICATION_TYPE_KEY", 3))
                    otpBundle.putString("OTP_SMS_MESSAGE_UUID", intent.getStringExtra("OTP_SMS_MESSAGE_UUID"))
                    otpBundle.putString("OTP_REFERENCE_NUMBER_BUNDLE_KEY", intent.getStringExtra("OTP_REFERENCE_NUMBER_BUNDLE_KEY"))
                    otpBundle.putString("PHONE_VERIFICATION_TITLE_TEXT", intent.getStringExtra("PHONE_VERIFICATION_TITLE_TEXT"))
                    // The safe cast stores null when the payload extra is absent or is some other
                    // Serializable type, rather than throwing.
                    otpBundle.putSerializable("PAYLOAD_OTP_VERIFY_KEY", intent.getSerializableExtra("PAYLOAD_OTP_VERIFY_KEY") as? HashMap<String, Any>)
                    // These boolean fallbacks match the default arguments of createIntent,
                    // including SHOULD_ALWAYS_SMS_SHOW_TIMER defaulting to true, so omitting an
                    // extra behaves like omitting the argument.
                    otpBundle.putBoolean("HIDE_PHONE_NUMBER_TEXT", intent.getBooleanExtra("HIDE_PHONE_NUMBER_TEXT", false))
                    otpBundle.putBoolean("ARE_MESSAGE_ATTEMPTS_LEFT", intent.getBooleanExtra("ARE_MESSAGE_ATTEMPTS_LEFT", false))
                    otpBundle.putBoolean("ARE_CALL_ATTEMPTS_LEFT", intent.getBooleanExtra("ARE_CALL_ATTEMPTS_LEFT", false))
                    otpBundle.putBoolean("IS_CALL_BUTTON_SHOWN", intent.getBooleanExtra("IS_CALL_BUTTON_SHOWN", false))
                    otpBundle.putBoolean("IS_TRY_AGAIN_LOGIN_METHOD_SHOWN", intent.getBooleanExtra("IS_TRY_AGAIN_LOGIN_METHOD_SHOWN", false))
                    otpBundle.putBoolean("SHOULD_ALWAYS_SMS_SHOW_TIMER", intent.getBooleanExtra("SHOULD_ALWAYS_SMS_SHOW_TIMER", true))
                    otpBundle.putBoolean("SHOULD_ADD_DELAY_AFTER_SUCCESS", intent.getBooleanExtra("SHOULD_ADD_DELAY_AFTER_SUCCESS", false))
                    // The tag lets the fragment be found again through supportFragmentManager.
                    add(R.id.pv_container, OTPVerificationFragment().apply { arguments = otpBundle }, "OTPVerificationFragment")
                }
                // commit() schedules the transaction rather than running it immediately, so the
                // fragment is attached after onCreate returns.
                fragmentTransaction.commit()

            } else {
                // Signals the caller in onActivityResult that verification never started.
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
        }


    }

    companion object {

        /**
         * Writes each argument as an extra under the key that onCreate reads. Nullable strings and
         * the payload map may be stored as null, which onCreate and the fragment then see as
         * absent. Exposed separately so a caller can launch the screen in its own way instead of
         * through startForResult.
         */
        fun createIntent(
                activity: Activity,
                phoneNumber: String,
                request_id: Int,
                country_id: Int,
                countryCode: String,
                verificationType: Int,
                smsMessageUuid: String? = null,
                referenceHash: String? = null,
                titleText: String? = null,
                toolbarText: String? = null,
                payloadOtpVerify: HashMap<String, Any>? = null,
                hidePhoneNumberText: Boolean = false,
                areMessageAttemptsLeft: Boolean = false,
                areCallAttemptsLeft: Boolean = false,
                isCallButtonShown: Boolean = false,
                isTryAgainButtonShown: Boolean = false,
                shouldAlwaysSmsShowTimer:Boolean = true,
                shouldAddDelayAfterSuccess:Boolean = false
        ): Intent {
            // The explicit component makes this intent open only OTPVerificationActivity.
            return Intent(activity, OTPVerificationActivity::class.java).apply {
                putExtra("PHONE_NUMBER_BUNDLE_KEY", phoneNumber)
                // Stored as an Int here; onCreate converts it to a String for the fragment.
                putExtra("OTP_VERIFY_REQUEST_ID_BUNDLE_KEY", request_id)
                putExtra("COUNTRY_ID_BUNDLE_KEY", country_id)
                putExtra("COUNTRY_CODE_BUNDLE_KEY", countryCode)
                putExtra("VERIFICATION_TYPE_KEY", verificationType)
                putExtra("OTP_SMS_MESSAGE_UUID",smsMessageUuid)
                putExtra("OTP_REFERENCE_NUMBER_BUNDLE_KEY", referenceHash)
                putExtra("PHONE_VERIFICATION_TITLE_TEXT", titleText)
                // The only extra that stays in the activity; every other one is copied into the
                // fragment bundle.
                putExtra("PHONE_VERIFICATION_TOOLBAR_TEXT",toolbarText)
                // HashMap is Serializable, so the map is put as a Serializable extra and read back
                // with getSerializableExtra in onCreate.
                putExtra("PAYLOAD_OTP_VERIFY_KEY", payloadOtpVerify)
                putExtra("HIDE_PHONE_NUMBER_TEXT", hidePhoneNumberText)
                putExtra("ARE_MESSAGE_ATTEMPTS_LEFT", areMessageAttemptsLeft)
                putExtra("ARE_CALL_ATTEMPTS_LEFT", areCallAttemptsLeft)
                putExtra("IS_CALL_BUTTON_SHOWN", isCallButtonShown)
                putExtra("IS_TRY_AGAIN_LOGIN_METHOD_SHOWN", isTryAgainButtonShown)
                putExtra("SHOULD_ALWAYS_SMS_SHOW_TIMER",shouldAlwaysSmsShowTimer)
                putExtra("SHOULD_ADD_DELAY_AFTER_SUCCESS",shouldAddDelayAfterSuccess)
            }
        }

        /**
         * REQUIRED PARAMETER
         *      @param activity : activity that starts the screen and receives the result
         *      @param request_id : otp request id
         *      @param phoneNumber : phone number entered
         *      @param countryCode : country code entered
         *      @param country_id : country id entered
         *      @param verificationType : type of verification
         *
         * OPTIONAL PARAMETER
         *      @param referenceHash : reference number for the otp
         *      @param toolbarText : title for toolbar
         *      @param titleText : title for otp screen
         *      @param payloadOtpVerify : otp api payload
         *      @param hidePhoneNumberText : hide the phone number text
         *      @param areMessageAttemptsLeft : has SMS attempts left
         *      @param areCallAttemptsLeft : has Call attempts left
         *      @param isCallButtonShown : show call button
         *      @param isTryAgainButtonShown : show try again login method option
         *      @param shouldAlwaysSmsShowTimer : show sms timer always
         *      @param shouldAddDelayAfterSuccess : add delay after success
         */

        fun startForResult(
                activity: Activity,
                phoneNumber: String,
                request_id: Int,
                country_id: Int,
                countryCode: String,
                verificationType: Int,
                smsMessageUuid : String? = null,
                referenceHash: String? = null,
                titleText: String? = null,
                toolbarText: String? = null,
                payloadOtpVerify: HashMap<String, Any>? = null,
                hidePhoneNumberText: Boolean = false,
                areMessageAttemptsLeft: Boolean = false,
                areCallAttemptsLeft: Boolean = false,
                isCallButtonShown: Boolean = false,
                isTryAgainButtonShown: Boolean = false,
                shouldAlwaysSmsShowTimer:Boolean = true,
                shouldAddDelayAfterSuccess:Boolean = false
        ) {
            // 9779 is the request code the launching activity must match in onActivityResult to
            // pick up this screen's result, including the RESULT_CANCELED sent when the phone
            // number is missing.
            activity.startActivityForResult(
                    createIntent(
                            activity = activity,
                            phoneNumber = phoneNumber,
                            request_id = request_id,
                            country_id = country_id,
                            countryCode = countryCode,
                            verificationType = verificationType,
                            smsMessageUuid = smsMessageUuid,
                            referenceHash = referenceHash,
                            titleText = titleText,
                            toolbarText = toolbarText,
                            payloadOtpVerify = payloadOtpVerify,
                            hidePhoneNumberText = hidePhoneNumberText,
                            areMessageAttemptsLeft = areMessageAttemptsLeft,
                            areCallAttemptsLeft = areCallAttemptsLeft,
                            isCallButtonShown = isCallButtonShown,
                            isTryAgainButtonShown = isTryAgainButtonShown,
                            shouldAlwaysSmsShowTimer = shouldAlwaysSmsShowTimer,
                            shouldAddDelayAfterSuccess = shouldAddDelayAfterSuccess
                    ), 9779
            )
        }

        /**
         * REQUIRED PARAMETER
         *      @param activity : activity that starts the screen and receives the result
         *      @param request_id : otp request id
         *      @param phoneNumber : phone number entered
         *      @param countryCode : country code entered
         *      @param country_id : country id entered
         *      @param verificationType : type of verification
         *
         * referenceHashNo and titleText are ignored; both are always passed on as null.
         */
        fun startWithDefaults(
                activity: Activity,
                phoneNumber: String,
                request_id: Int,
                country_id: Int,
                countryCode: String,
                verificationType: Int,
                smsMessageUuid: String? = null,
                referenceHashNo: String? = null,
                titleText: String? = null,
                toolbarText: String? = null,
                payloadOtpVerify: HashMap<String, Any>? = null,
                hidePhoneNumberText: Boolean = false,
                areMessageAttemptsLeft: Boolean = false,
                areCallAttemptsLeft: Boolean = false,
                isCallButtonShown: Boolean = false,
                isTryAgainButtonShown: Boolean = false,
                shouldAlwaysSmsShowTimer:Boolean = true,
                shouldAddDelayAfterSuccess:Boolean = false
        ) {
            // Goes through startForResult, so the request code and the extra keys are the same as
            // for a direct call; every argument other than the two fixed to null is forwarded
            // unchanged.
            startForResult(
                    activity = activity,
                    phoneNumber = phoneNumber,
                    request_id = request_id,
                    country_id = country_id,
                    countryCode = countryCode,
                    verificationType = verificationType,
                    smsMessageUuid = smsMessageUuid,
                    referenceHash = null,
                    titleText = null,
                    toolbarText = toolbarText,
                    payloadOtpVerify = payloadOtpVerify,
                    hidePhoneNumberText = hidePhoneNumberText,
                    areMessageAttemptsLeft = areMessageAttemptsLeft,
                    areCallAttemptsLeft = areCallAttemptsLeft,
                    isCallButtonShown = isCallButtonShown,
                    isTryAgainButtonShown = isTryAgainButtonShown,
                    shouldAlwaysSmsShowTimer = shouldAlwaysSmsShowTimer,
                    shouldAddDelayAfterSuccess = shouldAddDelayAfterSuccess)
        }

    }
}
