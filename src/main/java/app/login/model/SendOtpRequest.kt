/*
 * Phone, country id and package name are required; the verification type and message uuid default
 * to null.
 */
package app.login.model

data class SendOtpRequest(
    val phone: String,
    val countryId: Int,
    val packageName: String,
    val verificationType: String? = null,
    val otpMessageUuid: String? = null
)
