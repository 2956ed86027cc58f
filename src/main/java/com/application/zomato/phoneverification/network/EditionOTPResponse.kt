package com.application.zomato.phoneverification.network

import app.verification.model.BaseVerificationResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Answer of the card-edition OTP calls (request, resend, check): a status, a message (both from
 * [BaseVerificationResponse], which the OTP screen reads) and the OTP details in "response".
 */
class EditionOTPResponse(
    @SerializedName("response")
    @Expose
    val model: Model? = null
) : BaseVerificationResponse() {

    class Model(
        @SerializedName("resend_count")
        @Expose
        val resendCount: Int? = null,
        @SerializedName("otp_reference_number")
        @Expose
        val otpReferenceNumber: String? = null
    )
}
