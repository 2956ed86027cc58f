/*
 * Runs an OTP entry screen: it verifies the code once the typed text reaches the required length,
 * lets the user ask for a new code by SMS or by call, and runs a countdown for each channel that
 * gates its resend button. Input arrives through otpEditTextTextWatcher and initiateResendOtpCall.
 * Each launches a repository call in viewModelScope, passing a LOADING Resource and then the
 * returned one into handleVerifyResponse or handleResendResponse. Those handlers set LiveData for
 * loading, toast text and colour, resend state and timer text, and post one-shot Events on
 * eventLiveData. The countdowns and the handlers share the verifyAttempts map, which decides which
 * buttons updateResendState may turn back on.
 */
package com.application.zomato.phoneverification.viewmodel

import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher

import androidx.annotation.ColorInt
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import app.phoneverification.repository.OtpVerificationRequestModel
import app.analytics.AnalyticsUtils
import app.resources3.PrefsHelper
import app.resources3.ResourceUtils
import app.analytics2.SingleLiveEvent
import app.verification.model.BaseVerificationResponse
import app.verification.model.VerifyPhoneRequest

import com.application.zomato.R
import com.application.zomato.data.LoginOTPVerificationUserDetailResponse
import com.application.zomato.phoneverification.network.EditionOTPResponse
import com.application.zomato.phoneverification.view.PhoneVerificationActivity
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.commons.network.Resource

import com.google.gson.JsonElement

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import java.util.Timer
import java.util.TimerTask

/**
 * requestModel is a var because updateRequestForOauth may swap in a rebuilt model, and
 * handleResendResponse writes otpSmsMessageUuid and otpReferenceNumber into it for the next
 * request.
 */
class OTPVerificationViewModel(var requestModel: OtpVerificationRequestModel) : ViewModel() {
    /**
     * One-shot signals for the view, posted through eventLiveData. The three result variants carry
     * a successful verification, one for each response type that handleVerifyResponse recognises.
     */
    sealed class Event {
        object Loading : Event()

        object ClearToast : Event()

        object Dismissed : Event()

        object Hidden : Event()

        object Reset : Event()

        /**
         * Overrides toString so the logged name differs from the class name; equals and hashCode
         * still come from the data class.
         */
        data class VerificationResult(val result: String) : Event() {
            override fun toString() = "OTPVerificationResult(result=$result)"
        }

        data class CustomVerificationResult(val result: LoginOTPVerificationUserDetailResponse) : Event() {
            override fun toString() = "CustomOTPVerificationResult(result=$result)"
        }

        data class RawResponseResult(val result: JsonElement) : Event() {
            override fun toString() = "OTPVerificationRawResponseResult(result=$result)"
        }

        data class ToastMessageEvent(
            val msg: String,
            @ColorInt val color: Int,
            val isError: Boolean,
        ) : Event()
    }

    companion object {
        private const val OTP_SMS_TYPE = "sms"
        private const val OTP_CALL_TYPE = "call"
        /**
         * Compared against requestModel.type. OTP_TYPE_SMS_RETRY is also the type that an OAuth
         * request falls back to in updateRequestForOauth.
         */
        private const val OTP_TYPE_SMS_RETRY = 3
        private const val OTP_TYPE_OAUTH = 4
        /**
         * Milliseconds a non-permanent toast stays up before updateToastMessage's job clears it.
         */
        private const val TOAST_DURATION = 5000L
    }

    /**
     * Joins country code and number with a hyphen, for example "+1" and "5550100" give
     * "+1-5550100". It is used in the fallback message after a call resend.
     */
    val identifier: String = requestModel.countryCode + "-" + requestModel.phoneNumber

    private var toastShowing = false

    val otpLength = requestModel.otpLength
    val isRetryEnabled: Boolean = requestModel.isCallButtonShown

    private val isDelayRequired = requestModel.shouldAddDelayAfterSuccess

    /**
     * True means that channel's countdown has finished and a resend is allowed. startCountdown
     * sets the entry to false at start and true at the end. updateResendState only turns buttons
     * on from true entries and never turns them off.
     */
    private val verifyAttempts = mutableMapOf(
        "sms" to false,
        "call" to true,
    )

    private val smsResendEnabled = MutableLiveData(false)
    val smsResendEnabledLive: LiveData<Boolean> = smsResendEnabled

    private val callResendEnabled = MutableLiveData(false)
    val callResendEnabledLive: LiveData<Boolean> = callResendEnabled

    private val smsTimerText = MutableLiveData(ResourceUtils.getString(R.string.resendOtpViaSms))
    val smsTimerTextLive: LiveData<String> = smsTimerText

    private val callTimerText = MutableLiveData(ResourceUtils.getString(R.string.resendOtpCallEnabled))
    val callTimerTextLive: LiveData<String> = callTimerText

    private val loadingState = MutableLiveData(false)
    val loadingStateLive: LiveData<Boolean> = loadingState

    private val toastText = MutableLiveData("")
    val toastTextLive: LiveData<String> = toastText

    private val toastColor = MutableLiveData(ResourceUtils.getColor(R.color.brand_green))
    val toastColorLive: LiveData<Int> = toastColor

    /**
     * Single-delivery LiveData, so an Event such as a toast or a result is handled once rather
     * than replayed to a new observer.
     */
    val eventLiveData = SingleLiveEvent<Event>()

    var enteredOtp = ""

    private var toastJob: Job? = null

    /**
     * A timer is added on every startCountdown, including restarts after a resend. Finished timers
     * stay in the list until onCleared cancels them all.
     */
    private val timers = mutableListOf<Timer>()

    /**
     * A countdown starts for each channel that still has attempts left. A channel with none is
     * marked as not allowed and its button stays disabled.
     */
    init {
        if (requestModel.areMessageAttemptsLeft) {
            startTimerFor("sms")
        } else {
            verifyAttempts["sms"] = false
            (smsResendEnabledLive as MutableLiveData).value = false
        }
        if (requestModel.areCallAttemptsLeft) {
            startTimerFor("call")
        } else {
            verifyAttempts["call"] = false
            (callResendEnabledLive as MutableLiveData).value = false
        }
    }

    /**
     * Waits for 1s when the request model asks for a delay after a successful verification.
     */
    private suspend fun addDelayIfNeeded() {
        if (isDelayRequired) {
            delay(1000)
        }
    }

    /**
     * Runs only for an OAuth-type request while the "oauth_enabled" preference is false, which is
     * also its default when unset. It rebuilds the request as SMS-retry type with a repository
     * made for that type. Fields not passed here, such as otpReferenceNumber and payloadMap, are
     * not copied into the new model.
     */
    private fun updateRequestForOauth() {
        if (requestModel.type == OTP_TYPE_OAUTH
            && !PrefsHelper.getBoolean("oauth_enabled", false)
        ) {
            requestModel = OtpVerificationRequestModel(
                phoneNumber = requestModel.phoneNumber,
                requestId = requestModel.requestId,
                countryId = requestModel.countryId,
                countryCode = requestModel.countryCode,
                repository = PhoneVerificationActivity.createRepository(
                    OTP_TYPE_SMS_RETRY
                ),
                otpLength = requestModel.otpLength,
                otpResendTimer = requestModel.otpResendTimer,
                type = OTP_TYPE_SMS_RETRY,
                otpSmsMessageUuid = requestModel.otpSmsMessageUuid
            )
        }
    }

    /**
     * Does nothing unless a toast is showing. It posts ClearToast, then waits 200 ms before
     * blanking toastText, so the text stays set while the view reacts. It suspends, so callers run
     * it inside a coroutine.
     */
    private suspend fun clearToast() {
        if (toastShowing) {
            eventLiveData.value = Event.ClearToast
            delay(200)
            toastText.value = ""
            toastShowing = false
        }
    }

    /**
     * Only enables buttons. A false or missing entry leaves whatever state the button already has.
     */
    private fun updateResendState() {
        if (verifyAttempts["call"] == true) {
            callResendEnabled.value = true
        }
        if (verifyAttempts["sms"] == true) {
            smsResendEnabled.value = true
        }
    }

    /**
     * Both resend buttons are disabled up front and re-enabled only through handleResendResponse.
     * If verifyPhone returns null, the run block is skipped and no further state change follows
     * the LOADING step.
     */
    fun initiateResendOtpCall(verifyType: String) {
        smsResendEnabled.value = false
        callResendEnabled.value = false

        eventLiveData.value = Event.Loading

        handleResendResponse(Resource.loading(), verifyType)

        viewModelScope.launch {
            requestModel.repository.verifyPhone(
                VerifyPhoneRequest(
                    verificationType = verifyType,
                    phone = requestModel.phoneNumber,
                    countryId = requestModel.countryId.toString(),
                    otpMessageUuid = requestModel.otpSmsMessageUuid
                )
            )?.run {
                handleResendResponse(this, verifyType)
            }
        }
    }

    /**
     * True for the SMS-retry and OAuth types. handleVerifyResponse requires it before accepting a
     * LoginOTPVerificationUserDetailResponse as a success.
     */
    val isRetryOption: Boolean
        get() = requestModel.type == OTP_TYPE_SMS_RETRY || requestModel.type == OTP_TYPE_OAUTH

    /**
     * Also calls updateRequestForOauth, so after a failure an OAuth request can fall back to SMS
     * retry before the next attempt.
     */
    fun showErrorToast(msg: String?) {
        loadingState.value = false
        updateToastMessage(msg ?: ResourceUtils.getString(R.string.error_msg), isError = true, showForever = false)
        updateRequestForOauth()
    }

    /**
     * Attach this to the OTP field. onTextChanged keeps enteredOtp in step with the field, and
     * afterTextChanged reads it to decide whether to verify.
     */
    val otpEditTextTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
        override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
            // hide any visible toast as soon as the user edits the OTP
            viewModelScope.launch {
                clearToast()
            }
            if (charSequence != null) {
                enteredOtp = charSequence.toString()
            }
        }

        override fun afterTextChanged(editable: Editable?) {
            // Verification starts whenever the text is non-empty and at least otpLength long. With
            // otpLength 4, typing the fourth digit sends a request, and any later change that
            // keeps the length at 4 or more sends another.
            if (!editable?.toString().isNullOrEmpty()) {
                if (!TextUtils.isEmpty(enteredOtp) && enteredOtp.length >= requestModel.otpLength) {
                    handleVerifyResponse(Resource.loading())

                    viewModelScope.launch {
                        requestModel.repository.verifyCode(
                            verificationCode = enteredOtp,
                            requestId = requestModel.requestId.orEmpty(),
                            phoneNumber = requestModel.phoneNumber,
                            countryId = requestModel.countryId?.toString().orEmpty(),
                            otpReferenceNumber = requestModel.otpReferenceNumber.orEmpty(),
                            payload = requestModel.payloadMap
                        )?.run {
                            handleVerifyResponse(this)
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows the full count at once, then ticks every second. For example, with otpResendTimer 30
     * the text reads 30, the first tick runs with no delay and shows 29, and after 30 ticks
     * remaining reaches 0. The timer then cancels itself, marks the channel allowed, shows the
     * finished text and enables the button. A value of 0 or less finishes on the first tick.
     */
    private fun startCountdown(
        enabledLive: MutableLiveData<Boolean>,
        timerTextLive: MutableLiveData<String>,
        finishedTextRes: Int,
        formatRes: Int,
        verifyType: String,
    ) {
        verifyAttempts[verifyType] = false
        var remaining = requestModel.otpResendTimer
        timerTextLive.value = ResourceUtils.getFormattedString(formatRes, remaining.toString())
        val timer = Timer()
        timers.add(timer)
        timer.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                // TimerTask runs on the Timer's own thread. Posting to the main looper keeps the
                // changes to remaining, setting LiveData with value, and writing verifyAttempts
                // all on the main thread.
                Handler(Looper.getMainLooper()).post {
                    remaining--
                    if (remaining <= 0) {
                        timer.cancel()
                        verifyAttempts[verifyType] = true
                        timerTextLive.value = ResourceUtils.getString(finishedTextRes)
                        enabledLive.value = true
                    } else {
                        timerTextLive.value = ResourceUtils.getFormattedString(formatRes, remaining.toString())
                    }
                }
            }
        }, 0, 1000)
    }

    /**
     * Maps a channel to its LiveData and string resources. Any verifyType other than "sms" or
     * "call" starts no countdown.
     */
    private fun startTimerFor(verifyType: String) {
        when (verifyType) {
            OTP_CALL_TYPE -> startCountdown(
                callResendEnabled,
                callTimerText,
                R.string.resendOtpCallEnabled,
                R.string.resendOtpCallDisabled,
                verifyType
            )

            OTP_SMS_TYPE -> startCountdown(
                smsResendEnabled,
                smsTimerText,
                R.string.resendOtpViaSms,
                R.string.resendOtpViaSmsDisabled,
                verifyType
            )
        }
    }

    /**
     * Cancels the previous auto-hide job first, so an older timer can't clear this new toast
     * early. Errors use sushi_red and other toasts use brand_green. With showForever true, the
     * launched job does nothing and the toast stays until clearToast runs elsewhere, such as on
     * the next keystroke.
     */
    private fun updateToastMessage(msg: String, isError: Boolean, showForever: Boolean) {
        toastJob?.cancel()
        val color = ResourceUtils.getColor(if (isError) R.color.sushi_red else R.color.brand_green)
        eventLiveData.value =
            Event.ToastMessageEvent(msg, color, isError)
        toastShowing = true
        toastText.value = msg
        toastColor.value = color

        toastJob = viewModelScope.launch {
            if (!showForever) {
                delay(TOAST_DURATION)
                clearToast()
            }
        }
    }

    /**
     * For SUCCESS, the branch is chosen by the runtime type of resource.data, and the first
     * matching type wins. Null data, or a type not listed, leaves loadingState as it was. Success
     * paths apply addDelayIfNeeded before clearing loading and posting the result.
     */
    fun handleVerifyResponse(resource: Resource<out Any?>) {
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                resource.data?.let {
                    when (it) {
                        is LoginOTPVerificationUserDetailResponse -> {
                            // A successful response is accepted only for a retry or OAuth request.
                            // Otherwise it is tracked as an invalid OTP and shown as an error with
                            // the response's message.
                            if (it.isSuccess && isRetryOption) {
                                viewModelScope.launch {
                                    addDelayIfNeeded()
                                    loadingState.value = false
                                    eventLiveData.value =
                                        Event.CustomVerificationResult(it)
                                }
                            } else {
                                AnalyticsUtils.trackEvent(
                                    "Invalid_otp_entered",
                                    "app_login",
                                    requestModel.phoneNumber,
                                    ""
                                )
                                showErrorToast(it.message)
                            }
                        }

                        is BaseVerificationResponse -> {
                            if (it.isSuccess) {
                                viewModelScope.launch {
                                    addDelayIfNeeded()
                                    loadingState.value = false

                                    val message = it.message
                                    // The result packs three fields, comma-separated. For example,
                                    // number "5550100", countryId 1 and code "+1" give
                                    // "5550100,1,+1". The success toast, if the response has a
                                    // message, follows the event.
                                    eventLiveData.value =
                                        Event.VerificationResult(
                                            requestModel.phoneNumber + "," +
                                                    requestModel.countryId + "," +
                                                    requestModel.countryCode
                                        )

                                    message?.let {
                                        updateToastMessage(
                                            message,
                                            isError = false,
                                            showForever = false
                                        )
                                    }
                                }
                            } else {
                                showErrorToast(it.message)
                            }
                        }

                        is JsonElement -> {
                            // Gson throws IllegalStateException or UnsupportedOperationException
                            // when the element is not an object or a field is not a single
                            // primitive. Both are logged and shown as the generic error.
                            try {
                                val json = it.asJsonObject
                                val status =
                                    json.get("status")?.asString
                                // A status of "success" with a message posts RawResponseResult,
                                // for example {"status":"success","message":"ok"}. Any other
                                // status with a message shows that message, and a missing status
                                // or message shows the generic error.
                                val message = if (status != null) json.get("message")?.asString else null
                                when {
                                    status == null || message == null -> showErrorToast(null)
                                    status == "success" -> {
                                        viewModelScope.launch {
                                            addDelayIfNeeded()
                                            loadingState.value = false
                                            eventLiveData.value =
                                                Event.RawResponseResult(it)
                                        }
                                    }

                                    else -> showErrorToast(message)
                                }
                            } catch (e: IllegalStateException) {
                                ZCrashLogger.logException(e)
                                showErrorToast(null)
                            } catch (e: UnsupportedOperationException) {
                                ZCrashLogger.logException(e)
                                showErrorToast(null)
                            }
                        }
                    }
                }
            }
            // Network or repository failure: shows resource.message, or the generic error string
            // when it is null, and stops loading.
            Resource.Status.ERROR -> {
                updateToastMessage(
                    resource.message ?: ResourceUtils.getString(R.string.error_msg),
                    isError = true,
                    showForever = false
                )
                loadingState.value = false
            }
            Resource.Status.LOADING -> {
                loadingState.value = true
            }
        }
    }

    /**
     * Handles the result of a resend on the given channel. On success it restarts or retires that
     * channel's countdown, re-enables any channel whose flag is true, and shows a confirmation
     * toast. It also stores the identifiers the next request needs.
     */
    private fun handleResendResponse(
        resource: Resource<out BaseVerificationResponse?>,
        verifyType: String
    ) {
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                loadingState.value = false
                // shouldAlwaysShowSMSTimer forces a restart for either channel. Otherwise the
                // response's attempts flag for this channel is used, and missing data counts as
                // attempts left.
                val attemptsLeft =
                    if (requestModel.shouldAlwaysShowSMSTimer) true else if (verifyType == OTP_SMS_TYPE) {
                        resource.data?.areMessageAttemptsLeft ?: true
                    } else {
                        resource.data?.areCallAttemptsLeft ?: true
                    }
                if (attemptsLeft) {
                    startTimerFor(verifyType)
                } else {
                    verifyAttempts[verifyType] = false
                }

                // On a restart, startCountdown has just set this channel's flag to false, so only
                // the other channel can be re-enabled here, and only if its countdown has
                // finished.
                updateResendState()

                when (verifyType) {
                    OTP_SMS_TYPE -> {
                        updateToastMessage(
                            resource.data?.message ?: ResourceUtils.getString(R.string.resend_otp_success_msg),
                            isError = false,
                            showForever = false
                        )
                    }

                    OTP_CALL_TYPE -> {
                        //otp call type
                        updateToastMessage(
                            resource.data?.message
                                ?: ResourceUtils.getFormattedString(R.string.premium_otp_call_msg, identifier),
                            isError = false,
                            showForever = false
                        )
                    }
                }
                // The message uuid feeds the next verifyPhone call. updateRequestForOauth runs
                // before otpReferenceNumber is written, so the reference number lands on whichever
                // model is current. It is set only from an EditionOTPResponse and is null
                // otherwise.
                requestModel.otpSmsMessageUuid = resource.data?.messageUuid
                updateRequestForOauth()
                requestModel.otpReferenceNumber =
                        (resource.data)?.let { (it as? EditionOTPResponse)?.model }?.otpReferenceNumber
            }
            Resource.Status.ERROR -> {
                val msg = resource.message ?: ResourceUtils.getString(R.string.couldnt_trigger_otp_call)
                loadingState.value = false
                // Takes the channel's attempts flag from the error payload when present, and keeps
                // the current flag when the payload is null.
                verifyAttempts[verifyType] = (if (verifyType == OTP_CALL_TYPE) resource.data?.areCallAttemptsLeft else resource.data?.areMessageAttemptsLeft) ?: (verifyAttempts[verifyType] as Boolean)
                updateResendState()
                updateToastMessage(msg, isError = true, showForever = false)
                // The logged flag is true if either channel still has attempts left according to
                // the error payload, and false when there is no payload.
                AnalyticsUtils.trackEvent(
                    "otp_response_status_phone_verification",
                    "app_login",
                    requestModel.phoneNumber, resource.status.name, resource.message,
                    ((resource.data?.areCallAttemptsLeft ?: false) or (resource.data?.areMessageAttemptsLeft ?: false)).toString(),
                    requestModel.type.toString()
                )

            }
            Resource.Status.LOADING -> {
                loadingState.value = true
            }
        }
    }

    /**
     * Cancels every countdown so no further ticks post LiveData updates after the ViewModel is
     * gone.
     */
    override fun onCleared() {
        timers.forEach { it.cancel() }
        timers.clear()
        super.onCleared()
    }

    /**
     * Builds the ViewModel with the given request model and casts it to whatever type was asked
     * for, without checking modelClass.
     */
    class Factory(private val requestModel: OtpVerificationRequestModel) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return OTPVerificationViewModel(requestModel) as T
        }
    }
}
