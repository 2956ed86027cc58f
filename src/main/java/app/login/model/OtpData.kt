/*
 * Carries a single email string for OTP handling.
 */
package app.login.model

data class OtpData(val email: String)
