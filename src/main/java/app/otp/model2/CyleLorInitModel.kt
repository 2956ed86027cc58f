/*
 * Carries the order, tracking, URL, amount and message values that the native OTP screen starts
 * from; every field is nullable, so consumers must handle missing values themselves.
 */
package app.otp.model2

import app.ui.utils.AppUiHelpers

/**
 * Input model for the native OTP screen.
 */
data class CyleLorInitModel(
    val orderId: String?,
    val trackId: String?,
    val checkoutURL: String?,
    val responseURL: String?,
    val amount: String?,
    val source: String?,
    val otpMessage: String?,
    val otpLogoUrl: String?,
    val otpBankMessage: String?
) {
    /**
     * Builds the text field by field in declaration order; the last field and the closing
     * parenthesis are handed to AppUiHelpers.appendTwoStrings, whose result is returned.
     */
    override fun toString(): String = AppUiHelpers.appendTwoStrings(
        AppUiHelpers.createBuilderWith("CyleLorInitModel(orderId=")
            .append(orderId)
            .append(", trackId=")
            .append(trackId)
            .append(", checkoutURL=")
            .append(checkoutURL)
            .append(", responseURL=")
            .append(responseURL)
            .append(", amount=")
            .append(amount)
            .append(", source=")
            .append(source)
            .append(", otpMessage=")
            .append(otpMessage)
            .append(", otpLogoUrl=")
            .append(otpLogoUrl)
            .append(", otpBankMessage="),
        otpBankMessage,
        ")"
    )
}
