/*
 * Groups the non-null message, button, resend, redirect and logo URL strings that the OTP screen
 * shows.
 */
package app.otp.model2

import app.ui.utils.AppUiHelpers

/**
 * Texts to be used in OTP screen.
 */
data class ViewTextModel(
    val otpMessageText: String,
    val otpConfirmButtonText: String,
    val otpResendText: String,
    val otpRedirectBankText: String,
    val otpBankLogoImgUrl: String
) {
    /**
     * Appends the fields in declaration order, with the logo URL and the closing parenthesis
     * handed to AppUiHelpers.appendTwoStrings.
     */
    override fun toString(): String {
        return AppUiHelpers.appendTwoStrings(
            AppUiHelpers.createBuilderWith("ViewTextModel(otpMessageText=")
                .append(otpMessageText)
                .append(", otpConfirmButtonText=")
                .append(otpConfirmButtonText)
                .append(", otpResendText=")
                .append(otpResendText)
                .append(", otpRedirectBankText=")
                .append(otpRedirectBankText)
                .append(", otpBankLogoImgUrl="),
            otpBankLogoImgUrl,
            ")"
        )
    }
}
