/*
 * Mutable holder of request values. Strings default to empty and the message uuid defaults to
 * null.
 */
package app.verification.model

data class VerifyPhoneRequest(
    var verificationType: String = "",
    var phone: String = "",
    var countryId: String = "",
    var resId: String = "",
    var packageName: String = "",
    var otpMessageUuid: String? = null
)
