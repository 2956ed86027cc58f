package com.application.zomato.phoneverification.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Answer of the card-edition OTP calls (request, resend, check): a status, a message and the OTP
 * details in "response".
 */
class EditionOTPResponse(
    @SerializedName("status")
    @Expose
    val status: String? = null,
    @SerializedName("message")
    @Expose
    val message: String? = null,
    @SerializedName("response")
    @Expose
    val model: Model? = null
) {
    /** True only for status "success" (any case). */
    val isSuccess: Boolean
        get() = "success".equals(status, ignoreCase = true)

    /** The OTP details: how often it was resent and the reference the verify call sends back. */
    class Model(
        @SerializedName("resend_count")
        @Expose
        val resendCount: Int? = null,
        @SerializedName("otp_reference_number")
        @Expose
        val otpReferenceNumber: String? = null
    )
}
