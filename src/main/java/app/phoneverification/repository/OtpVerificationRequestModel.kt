/*
 * Bundles the inputs of one OTP screen. Its vals are fixed when it is built: identity, repository,
 * code length, resend timer and flow type. Its vars can change later in the flow: message uuid,
 * reference number, payload, and attempt and button flags.
 */
package app.phoneverification.repository

data class OtpVerificationRequestModel(
    val phoneNumber: String,
    val requestId: String?,
    val countryId: Int?,
    val countryCode: String?,
    val repository: OtpRepository,
    val otpLength: Int,
    val otpResendTimer: Int,
    val type: Int,
    var otpSmsMessageUuid: String? = null,
    var otpReferenceNumber: String? = null,
    var payloadMap: HashMap<String, Any?>? = null,
    var areMessageAttemptsLeft: Boolean = false,
    var areCallAttemptsLeft: Boolean = false,
    var isCallButtonShown: Boolean = false,
    var shouldShowTryOtherLoginMethod: Boolean = false,
    var shouldAlwaysShowSMSTimer: Boolean = true,
    var shouldAddDelayAfterSuccess: Boolean = false
)
