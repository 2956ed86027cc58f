/*
 * Models the reply to a resend OTP call, mapping each field to its snake_case JSON key through
 * Gson, while Container unwraps that reply from the outer "response" object that the resend
 * callback receives. All fields are nullable, including retryCount, so a missing key yields null
 * instead of a default.
 */
package app.otp.model2

import app.ui.utils.AppUiHelpers
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Model for Resend OTP Response.
 */
data class ResendOTPResponse(
    @SerializedName("message")
    @Expose
    val message: String?,

    @SerializedName("track_id")
    @Expose
    val trackId: String?,

    @SerializedName("checkout_url")
    @Expose
    val checkoutUrl: String?,

    @SerializedName("response_url")
    @Expose
    val responseUrl: String?,

    @SerializedName("retry_count")
    @Expose
    val retryCount: Int?
){
    /**
     * Lists the fields in declaration order, passing the nullable retryCount and the closing
     * parenthesis to AppUiHelpers.appendInteger.
     */
    override fun toString(): String {
        return AppUiHelpers.appendInteger(
            AppUiHelpers.createBuilderWith("ResendOTPResponse(message=")
                .append(message)
                .append(", trackId=")
                .append(trackId)
                .append(", checkoutUrl=")
                .append(checkoutUrl)
                .append(", responseUrl=")
                .append(responseUrl)
                .append(", retryCount="),
            retryCount,
            ")"
        )
    }

    /**
     * The resend API body is this wrapper; ResendOtpCallback reads responseContainer from it.
     */
    data class Container(
        @SerializedName("response")
        @Expose
        val responseContainer: ResendOTPResponse
    ) {
        override fun toString(): String {
            return AppUiHelpers.createBuilderWith("Container(responseContainer=")
                .append(responseContainer)
                .append(")").toString()
        }
    }


}
