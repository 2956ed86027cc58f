/*
 * Holds the email and name given for signing up with OTP.
 */
package app.login.model

data class SignUpWithOtpData(
    val email: String,
    val name: String
)
